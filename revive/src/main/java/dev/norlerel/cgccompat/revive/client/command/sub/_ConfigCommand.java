/*
 * Builds Brigadier command nodes for four boolean client options and runs them. Each getter
 * returns a literal node. Run bare, the node prints the option's current value; with a boolean
 * argument, its child node overwrites that value. The caller attaches these builders under its own
 * parent node. Setters write into the shared CgccReviveClientConfig.INSTANCE, call
 * CgccReviveClient.saveConfig, and then report the field, so the order is always write, persist,
 * report. Every handler returns 1, the count Brigadier treats as one success, and replies only to
 * the sender.
 */
package dev.norlerel.cgccompat.revive.client.command.sub;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import dev.norlerel.cgccompat.revive.client.CgccReviveClient;
import dev.norlerel.cgccompat.revive.client.api.config.CgccReviveClientConfigTag;
import dev.norlerel.cgccompat.revive.client.command.ClientCommandArg;
import dev.norlerel.cgccompat.revive.client.config.CgccReviveClientConfig;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.ApiStatus;

/**
 * Each option is a literal that reports its value, with a "bool" child that sets it. The argument
 * name must match the getBool calls below.
 */
public class _ConfigCommand {

    /**
     * Each call creates a fresh builder tree. The bare literal is wired to the check handler and
     * the boolean child to the setter, so the same option name both reads and writes.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> getDisableBleedingShoot() {
        // For example, "cgccreviveclient disableBleedingShoot true" prints "(client)
        // disableBleedingShoot set to true".
        return Commands.literal(ClientCommandArg.DISABLE_BLEEDING_SHOOT)
                .executes(_ConfigCommand::checkDisableBleedingShoot)
                .then(Commands.argument(ClientCommandArg.BOOL, BoolArgumentType.bool())
                        .executes(_ConfigCommand::setDisableBleedingShoot)
                );
    }

    /**
     * The literal's name comes from ClientCommandArg, while the label in the reply comes from
     * CgccReviveClientConfigTag. These are separate constants, so the typed name and the printed
     * label need not be the same text.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> getDisableBleedingReload() {
        return Commands.literal(ClientCommandArg.DISABLE_BLEEDING_RELOAD)
                .executes(_ConfigCommand::checkDisableBleedingReload)
                .then(Commands.argument(ClientCommandArg.BOOL, BoolArgumentType.bool())
                        .executes(_ConfigCommand::setDisableBleedingReload)
                );
    }

    /**
     * Same shape as the other getters. A new option needs its own literal constant, check handler
     * and setter, all added in the same way.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> getDisableBleedingSwitchFireMode() {
        return Commands.literal(ClientCommandArg.DISABLE_BLEEDING_SWITCH_FIRE_MODE)
                .executes(_ConfigCommand::checkDisableBleedingSwitchFireMode)
                .then(Commands.argument(ClientCommandArg.BOOL, BoolArgumentType.bool())
                        .executes(_ConfigCommand::setDisableBleedingSwitchFireMode)
                );
    }

    public static LiteralArgumentBuilder<CommandSourceStack> getDisableBleedingMelee() {
        return Commands.literal(ClientCommandArg.DISABLE_BLEEDING_MELEE)
                .executes(_ConfigCommand::checkDisableBleedingMelee)
                .then(Commands.argument(ClientCommandArg.BOOL, BoolArgumentType.bool())
                        .executes(_ConfigCommand::setDisableBleedingMelee)
                );
    }

    /**
     * Always returns 1: reading a flag cannot fail.
     */
    private static int checkDisableBleedingShoot(CommandContext<CommandSourceStack> context) {
        // The field is read when the command runs, not when the tree is built, so the reply
        // reflects any change a setter made earlier in the session.
        _checkConfig(context, CgccReviveClientConfigTag.DISABLE_BLEEDING_SHOOT, CgccReviveClientConfig.INSTANCE.disableBleedingShoot);
        return 1;
    }

    private static int checkDisableBleedingReload(CommandContext<CommandSourceStack> context) {
        _checkConfig(context, CgccReviveClientConfigTag.DISABLE_BLEEDING_RELOAD, CgccReviveClientConfig.INSTANCE.disableBleedingReload);
        return 1;
    }

    private static int checkDisableBleedingSwitchFireMode(CommandContext<CommandSourceStack> context) {
        _checkConfig(context, CgccReviveClientConfigTag.DISABLE_BLEEDING_SWITCH_FIRE_MODE, CgccReviveClientConfig.INSTANCE.disableBleedingSwitchFireMode);
        return 1;
    }

    private static int checkDisableBleedingMelee(CommandContext<CommandSourceStack> context) {
        _checkConfig(context, CgccReviveClientConfigTag.DISABLE_BLEEDING_MELEE, CgccReviveClientConfig.INSTANCE.disableBleedingMelee);
        return 1;
    }

    private static int setDisableBleedingShoot(CommandContext<CommandSourceStack> context) {
        // "bool" must match the argument name registered above, or getBool throws.
        CgccReviveClientConfig.INSTANCE.disableBleedingShoot = BoolArgumentType.getBool(context, ClientCommandArg.BOOL);
        // The field changes in memory first. saveConfig does nothing before CgccReviveClient.init,
        // so the change would then last only this session.
        CgccReviveClient.saveConfig();
        // Reads the field back, so the message shows the value now held.
        _sendSuccess(context, CgccReviveClientConfigTag.DISABLE_BLEEDING_SHOOT, CgccReviveClientConfig.INSTANCE.disableBleedingShoot);
        return 1;
    }

    private static int setDisableBleedingReload(CommandContext<CommandSourceStack> context) {
        // If getBool throws because no such argument is present, the assignment never happens and
        // saveConfig is not reached, so the stored value stays as it was.
        CgccReviveClientConfig.INSTANCE.disableBleedingReload = BoolArgumentType.getBool(context, ClientCommandArg.BOOL);
        CgccReviveClient.saveConfig();
        _sendSuccess(context, CgccReviveClientConfigTag.DISABLE_BLEEDING_RELOAD, CgccReviveClientConfig.INSTANCE.disableBleedingReload);
        return 1;
    }

    private static int setDisableBleedingSwitchFireMode(CommandContext<CommandSourceStack> context) {
        // Parsing is done by BoolArgumentType before this runs, so only true or false reach the
        // field; any other input is rejected by Brigadier without calling this handler.
        CgccReviveClientConfig.INSTANCE.disableBleedingSwitchFireMode = BoolArgumentType.getBool(context, ClientCommandArg.BOOL);
        CgccReviveClient.saveConfig();
        _sendSuccess(context, CgccReviveClientConfigTag.DISABLE_BLEEDING_SWITCH_FIRE_MODE, CgccReviveClientConfig.INSTANCE.disableBleedingSwitchFireMode);
        return 1;
    }

    private static int setDisableBleedingMelee(CommandContext<CommandSourceStack> context) {
        CgccReviveClientConfig.INSTANCE.disableBleedingMelee = BoolArgumentType.getBool(context, ClientCommandArg.BOOL);
        CgccReviveClient.saveConfig();
        // Reports the field rather than the parsed value, so the reply shows whatever INSTANCE
        // holds after saveConfig returns.
        _sendSuccess(context, CgccReviveClientConfigTag.DISABLE_BLEEDING_MELEE, CgccReviveClientConfig.INSTANCE.disableBleedingMelee);
        return 1;
    }

    /**
     * Shared by the four check handlers. The tag is printed verbatim between "(client) " and ": ",
     * so it must already be the text the sender should see.
     */
    @ApiStatus.Internal
    private static void _checkConfig(CommandContext<CommandSourceStack> context, String tag, boolean bool) {
        // Output looks like "(client) disableBleedingMelee: true". Passing false means the message
        // is not broadcast to other operators.
        context.getSource().sendSuccess(() -> Component.literal("(client) " + tag + ": " + bool), false);
    }

    @ApiStatus.Internal
    private static void _sendSuccess(CommandContext<CommandSourceStack> context, String tag, boolean bool) {
        // Says "set to" instead of ":" so the sender can tell a change from a read; for example,
        // setting an option to false prints "(client) <tag> set to false". The bool parameter is
        // captured when the lambda is created, so whenever the supplier runs, it builds the
        // message from the value passed in.
        context.getSource().sendSuccess(() -> Component.literal("(client) " + tag + " set to " + bool), false);
    }
}
