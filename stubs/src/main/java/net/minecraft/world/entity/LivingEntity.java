// Stand-in for Minecraft's LivingEntity (no registry serves Minecraft): an entity with health.
package net.minecraft.world.entity;

public class LivingEntity {
    private float health = 20;

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public boolean isAlive() {
        return health > 0;
    }
}
