/*
 * Supplies the four flag subcommands and their handlers. Run on its own, each literal reports the
 * flag's current value. Followed by a boolean, it writes the new value into the shared config
 * singleton, saves it, then echoes the value back. Every handler returns 1, Brigadier's success
 * count, and both message helpers send feedback without logging it to other operators.
 */
package dev.norlerel.cgccompat.revive.core.command.sub;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import dev.norlerel.cgccompat.revive.CgccRevive;
import dev.norlerel.cgccompat.revive.core.api.config.CgccReviveConfigTag;
import dev.norlerel.cgccompat.revive.core.command.CommandArg;
import dev.norlerel.cgccompat.revive.core.config.CgccReviveConfig;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.ApiStatus;

public class ConfigCommand {

    /*========================================   Get   ========================================*/

    public static LiteralArgumentBuilder<CommandSourceStack> getDisableBleedingShoot() {
        // A bare "/cgccrevive disableBleedingShoot" runs the check handler. "/cgccrevive
        // disableBleedingShoot false" parses the bool argument and runs the set handler.
        // BoolArgumentType.bool() accepts only true or false, so any other word fails parsing
        // before a handler runs.
        return Commands.literal(CommandArg.DISABLE_BLEEDING_SHOOT)
                .executes(ConfigCommand::checkDisableBleedingShoot)
                .then(Commands.argument(CommandArg.BOOL, BoolArgumentType.bool())
                        .executes(ConfigCommand::setDisableBleedingShoot));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> getDisableBleedingReload() {
        // Built the same way as the shoot subcommand; only the literal and the handlers differ.
        return Commands.literal(CommandArg.DISABLE_BLEEDING_RELOAD)
                .executes(ConfigCommand::checkDisableBleedingReload)
                .then(Commands.argument(CommandArg.BOOL, BoolArgumentType.bool())
                        .executes(ConfigCommand::setDisableBleedingReload));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> getDisableBleedingSwitchFireMode() {
        return Commands.literal(CommandArg.DISABLE_BLEEDING_SWITCH_FIRE_MODE)
                .executes(ConfigCommand::checkDisableBleedingSwitchFireMode)
                .then(Commands.argument(CommandArg.BOOL, BoolArgumentType.bool())
                        .executes(ConfigCommand::setDisableBleedingSwitchFireMode));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> getDisableBleedingMelee() {
        return Commands.literal(CommandArg.DISABLE_BLEEDING_MELEE)
                .executes(ConfigCommand::checkDisableBleedingMelee)
                .then(Commands.argument(CommandArg.BOOL, BoolArgumentType.bool())
                        .executes(ConfigCommand::setDisableBleedingMelee));
    }

    /*========================================   Check   ========================================*/

    private static int checkDisableBleedingShoot(CommandContext<CommandSourceStack> context) {
        // Reads the field from the singleton when the command executes, so the reply reflects any
        // earlier set command or config load.
        _checkConfig(context, CgccReviveConfigTag.DISABLE_BLEEDING_SHOOT, CgccReviveConfig.INSTANCE.disableBleedingShoot);
        return 1;
    }

    private static int checkDisableBleedingReload(CommandContext<CommandSourceStack> context) {
        _checkConfig(context, CgccReviveConfigTag.DISABLE_BLEEDING_RELOAD, CgccReviveConfig.INSTANCE.disableBleedingReload);
        return 1;
    }

    private static int checkDisableBleedingSwitchFireMode(CommandContext<CommandSourceStack> context) {
        _checkConfig(context, CgccReviveConfigTag.DISABLE_BLEEDING_SWITCH_FIRE_MODE, CgccReviveConfig.INSTANCE.disableBleedingSwitchFireMode);
        return 1;
    }

    private static int checkDisableBleedingMelee(CommandContext<CommandSourceStack> context) {
        _checkConfig(context, CgccReviveConfigTag.DISABLE_BLEEDING_MELEE, CgccReviveConfig.INSTANCE.disableBleedingMelee);
        return 1;
    }

    /*========================================   Set   ========================================*/

    private static int setDisableBleedingShoot(CommandContext<CommandSourceStack> context) {
        // The field is assigned before saving, so the file and the reply both carry the new value.
        // For example, "... disableBleedingShoot false" stores false, saves, and replies
        // "disableBleedingShoot set to false".
        CgccReviveConfig.INSTANCE.disableBleedingShoot = BoolArgumentType.getBool(context, CommandArg.BOOL);
        // Saving right after the assignment keeps the stored config in step with the value in
        // memory.
        CgccRevive.saveConfig();
        _sendSuccess(context, CgccReviveConfigTag.DISABLE_BLEEDING_SHOOT, CgccReviveConfig.INSTANCE.disableBleedingShoot);
        return 1;
    }

    private static int setDisableBleedingReload(CommandContext<CommandSourceStack> context) {
        // The reload, switch-fire-mode and melee setters follow the same order: assign, save,
        // report.
        CgccReviveConfig.INSTANCE.disableBleedingReload = BoolArgumentType.getBool(context, CommandArg.BOOL);
        CgccRevive.saveConfig();
        _sendSuccess(context, CgccReviveConfigTag.DISABLE_BLEEDING_RELOAD, CgccReviveConfig.INSTANCE.disableBleedingReload);
        return 1;
    }

    private static int setDisableBleedingSwitchFireMode(CommandContext<CommandSourceStack> context) {
        CgccReviveConfig.INSTANCE.disableBleedingSwitchFireMode = BoolArgumentType.getBool(context, CommandArg.BOOL);
        CgccRevive.saveConfig();
        _sendSuccess(context, CgccReviveConfigTag.DISABLE_BLEEDING_SWITCH_FIRE_MODE, CgccReviveConfig.INSTANCE.disableBleedingSwitchFireMode);
        return 1;
    }

    private static int setDisableBleedingMelee(CommandContext<CommandSourceStack> context) {
        CgccReviveConfig.INSTANCE.disableBleedingMelee = BoolArgumentType.getBool(context, CommandArg.BOOL);
        CgccRevive.saveConfig();
        _sendSuccess(context, CgccReviveConfigTag.DISABLE_BLEEDING_MELEE, CgccReviveConfig.INSTANCE.disableBleedingMelee);
        return 1;
    }

    /*========================================   Internal   ========================================*/

    @ApiStatus.Internal
    private static void _checkConfig(CommandContext<CommandSourceStack> context, String tag, boolean bool) {
        // The supplier builds the text only when it is needed. Passing false keeps the message
        // from being sent to other operators. The output looks like "disableBleedingMelee: true".
        context.getSource().sendSuccess(() -> Component.literal(tag + ": " + bool), false);
    }

    @ApiStatus.Internal
    private static void _sendSuccess(CommandContext<CommandSourceStack> context, String tag, boolean bool) {
        // Same as _checkConfig, but worded as a confirmation, for example "disableBleedingReload
        // set to false".
        context.getSource().sendSuccess(() -> Component.literal(tag + " set to " + bool), false);
    }
}
