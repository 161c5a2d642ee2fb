// Stand-in for Forge's MinecraftForge (no registry serves Forge): the game event bus, handed on to
// NeoForge's event bus package, which does the same work.
package net.minecraftforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
