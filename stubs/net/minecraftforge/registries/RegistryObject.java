// Stand-in for Forge's registry object: filled once its entry is registered.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    T value;

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Gives null before registration; Forge throws.
     */
    public T get() {
        return value;
    }
}
