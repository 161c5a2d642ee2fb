// Stand-in for the gun mod's PlayerRevive hooks (no registry serves the gun mod). These bodies
// are what the gun mod answers without PlayerRevive; the revive mod's mixin replaces them.
package dev.norlerel.customgun.core.compat.playerrevive;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class PlayerReviveCompat {
    public static boolean isBleeding(LivingEntity livingEntity) {
        return false;
    }

    public static void revive(LivingEntity livingEntity) {
    }

    public static void kill(LivingEntity livingEntity) {
    }

    public static List<Player> getRevivingPlayers(LivingEntity livingEntity) {
        return List.of();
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
