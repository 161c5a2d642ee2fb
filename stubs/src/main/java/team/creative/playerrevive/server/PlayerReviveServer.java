// Stand-in for PlayerRevive's PlayerReviveServer (no registry serves PlayerRevive): keeps a
// bleeding record for each player who was hurt to death and not yet revived or killed.
package team.creative.playerrevive.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

import team.creative.playerrevive.api.IBleeding;

public class PlayerReviveServer {
    private static final Map<Player, IBleeding> BLEEDING = new WeakHashMap<>();

    /**
     * Called by the game when a player is hurt to death: the player stays alive on one health
     * point and starts bleeding.
     */
    public static void startBleeding(Player player) {
        player.setHealth(1);
        List<Player> revivingPlayers = new ArrayList<>();
        BLEEDING.put(player, () -> revivingPlayers);
    }

    public static boolean isBleeding(Player player) {
        return BLEEDING.containsKey(player);
    }

    /**
     * Null when the player is not bleeding.
     */
    public static IBleeding getBleeding(Player player) {
        return BLEEDING.get(player);
    }

    /**
     * Revive and kill end the bleeding of a bleeding player, alive or dead; others are left as
     * they are.
     */
    public static void revive(Player player) {
        BLEEDING.remove(player);
    }

    public static void kill(Player player) {
        if (BLEEDING.remove(player) != null) {
            player.setHealth(0);
        }
    }
}
