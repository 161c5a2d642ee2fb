// Stand-in for NeoForge's FMLLoader (no registry serves NeoForge): the running loader and its
// dist, set by the loader.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLLoader {
    private static FMLLoader current;
    private final Dist dist;

    public FMLLoader(Dist dist) {
        this.dist = dist;
    }

    public static FMLLoader getCurrent() {
        return current;
    }

    public static void setCurrent(FMLLoader loader) {
        current = loader;
    }

    public Dist getDist() {
        return dist;
    }
}
