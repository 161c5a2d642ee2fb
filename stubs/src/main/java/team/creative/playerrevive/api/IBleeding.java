// Stand-in for PlayerRevive's IBleeding (no registry serves PlayerRevive): one bleeding player's
// record.
package team.creative.playerrevive.api;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public interface IBleeding {
    /**
     * The players helping this one up; the game adds and removes them.
     */
    List<Player> revivingPlayers();
}
