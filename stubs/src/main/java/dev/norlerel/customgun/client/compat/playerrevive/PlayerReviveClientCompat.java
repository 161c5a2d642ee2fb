// Stand-in for the gun mod's client PlayerRevive hooks (no registry serves the gun mod). These
// bodies are what the gun mod answers without PlayerRevive; the revive mod's mixin replaces them.
package dev.norlerel.customgun.client.compat.playerrevive;

import net.minecraft.client.player.LocalPlayer;

public class PlayerReviveClientCompat {
    public static boolean isBleeding(LocalPlayer localPlayer) {
        return false;
    }

    public static boolean shouldDisableShoot() {
        return false;
    }

    public static boolean shouldDisableReload() {
        return false;
    }

    public static boolean shouldDisableSwitchFireMode() {
        return false;
    }

    public static boolean shouldDisableMelee() {
        return false;
    }
}
