/*
 * Builds the client command tree: a root literal with four config subcommands attached, registered
 * on the dispatcher under the client command name.
 */
package dev.norlerel.cgccompat.revive.client.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.norlerel.cgccompat.revive.client.command.sub._ConfigCommand;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class ClientCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(get(ClientCommandArg.MOD_ID));
    }

    /**
     * The root name is a parameter, so the same subcommand set can be mounted under any literal;
     * register passes ClientCommandArg.MOD_ID.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> get(String rootName) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal(rootName);

        root.then(_ConfigCommand.getDisableBleedingShoot());
        root.then(_ConfigCommand.getDisableBleedingReload());
        root.then(_ConfigCommand.getDisableBleedingSwitchFireMode());
        root.then(_ConfigCommand.getDisableBleedingMelee());

        return root;
    }
}
