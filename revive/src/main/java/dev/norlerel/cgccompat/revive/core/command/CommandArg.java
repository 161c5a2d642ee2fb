/*
 * Names the command tree's parts: the root literal, the key of the boolean argument, and one
 * subcommand literal per flag. Each flag literal has the same text as the matching config key, so
 * the word a user types matches the JSON field name and the label in the reply.
 */
package dev.norlerel.cgccompat.revive.core.command;

public class CommandArg {
    /**
     * Root command name.
     */
    public static final String MOD_ID = "cgccrevive";

    /**
     * Boolean type.
     */
    public static final String BOOL = "bool";

    /**
     * @see CgccReviveConfigTag#DISABLE_BLEEDING_SHOOT
     */
    public static final String DISABLE_BLEEDING_SHOOT = "disableBleedingShoot";

    /**
     * @see CgccReviveConfigTag#DISABLE_BLEEDING_RELOAD
     */
    public static final String DISABLE_BLEEDING_RELOAD = "disableBleedingReload";

    /**
     * @see CgccReviveConfigTag#DISABLE_BLEEDING_SWITCH_FIRE_MODE
     */
    public static final String DISABLE_BLEEDING_SWITCH_FIRE_MODE = "disableBleedingSwitchFireMode";

    /**
     * @see CgccReviveConfigTag#DISABLE_BLEEDING_MELEE
     */
    public static final String DISABLE_BLEEDING_MELEE = "disableBleedingMelee";
}
