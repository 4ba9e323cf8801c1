// Stand-in for Forge's config spec on night-config: load fills and corrects the file, then saves it.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final ConfigSpec rules = new ConfigSpec();
    private final Map<List<String>, String> comments = new HashMap<>();
    private CommentedFileConfig config;

    /**
     * Forge's spec has no such method, since the mod loader opens config files; here it loads the
     * file, corrects it to the rules, sets comments and always saves.
     */
    public void load(Path file) {
        CommentedFileConfig loaded = CommentedFileConfig.builder(file).sync().build();
        loaded.load();
        rules.correct(loaded);
        comments.forEach(loaded::setComment);
        loaded.save();
        config = loaded;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        /**
         * Unlike Forge's push, a pending comment is not made the section's comment; it is kept for
         * the next value defined.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return bind(new IntValue(), name, path -> spec.rules.defineInRange(path, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return bind(new DoubleValue(), name, path -> spec.rules.defineInRange(path, defaultValue, min, max));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return bind(new BooleanValue(), name, path -> spec.rules.define(path, defaultValue));
        }

        public ConfigValue<String> define(String name, String defaultValue) {
            return bind(new ConfigValue<>(), name, path -> spec.rules.define(path, defaultValue));
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        private <V extends ConfigValue<?>> V bind(V value, String name, Consumer<List<String>> rule) {
            value.spec = spec;
            value.path = new ArrayList<>(section);
            value.path.add(name);
            rule.accept(value.path);
            if (comment != null) spec.comments.put(value.path, comment);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        List<String> path;

        public T get() {
            return spec.config.get(path);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {}

    public static class DoubleValue extends ConfigValue<Double> {}

    public static class BooleanValue extends ConfigValue<Boolean> {}
}
