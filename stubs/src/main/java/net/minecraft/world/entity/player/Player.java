// Stand-in for Minecraft's Player (no registry serves Minecraft).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
}
