// Stand-in for Forge's FMLLoader (no registry serves Forge): the dist, set by the loader.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLLoader {
    private static Dist dist;

    public static Dist getDist() {
        return dist;
    }

    public static void setDist(Dist dist) {
        FMLLoader.dist = dist;
    }
}
