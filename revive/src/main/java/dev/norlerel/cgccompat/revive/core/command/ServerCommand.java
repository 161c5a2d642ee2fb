/*
 * Builds a root literal with one subcommand per configuration flag and registers that tree with
 * the server's Brigadier dispatcher.
 */
package dev.norlerel.cgccompat.revive.core.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.norlerel.cgccompat.revive.core.command.sub.ConfigCommand;
import dev.norlerel.customgun.core.api.minecraft.CommandLevel;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class ServerCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(get(CommandArg.MOD_ID));
    }

    /**
     * Takes the root name as a parameter, so the same tree can be built under another literal;
     * register passes CommandArg.MOD_ID.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> get(String rootName) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal(rootName);

        // The requirement is attached to each subcommand and not to the root. Brigadier hides a
        // branch from a source that fails the check, so such a source sees only the bare root,
        // which has no executor.
        root.then(ConfigCommand.getDisableBleedingShoot().requires(CommandLevel.hasPermission(2)));
        root.then(ConfigCommand.getDisableBleedingReload().requires(CommandLevel.hasPermission(2)));
        root.then(ConfigCommand.getDisableBleedingSwitchFireMode().requires(CommandLevel.hasPermission(2)));
        root.then(ConfigCommand.getDisableBleedingMelee().requires(CommandLevel.hasPermission(2)));

        return root;
    }
}
