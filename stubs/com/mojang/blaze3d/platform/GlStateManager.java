// Stand-in for blaze3d's GL state manager: the blend factors that the project names.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { SRC_ALPHA }

    public enum DestFactor { ONE_MINUS_SRC_ALPHA }
}
