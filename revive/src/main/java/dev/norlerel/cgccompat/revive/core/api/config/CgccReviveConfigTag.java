/*
 * Holds the JSON keys under which the config file stores each bleeding-restriction flag, and the
 * same strings label the values in command replies.
 */
package dev.norlerel.cgccompat.revive.core.api.config;

public class CgccReviveConfigTag {
    /**
     * @see CgccReviveConfig#disableBleedingShoot
     */
    public static final String DISABLE_BLEEDING_SHOOT = "disableBleedingShoot";

    /**
     * @see CgccReviveConfig#disableBleedingReload
     */
    public static final String DISABLE_BLEEDING_RELOAD = "disableBleedingReload";

    /**
     * @see CgccReviveConfig#disableBleedingSwitchFireMode
     */
    public static final String DISABLE_BLEEDING_SWITCH_FIRE_MODE = "disableBleedingSwitchFireMode";

    /**
     * @see CgccReviveConfig#disableBleedingMelee
     */
    public static final String DISABLE_BLEEDING_MELEE = "disableBleedingMelee";

    /**
     * Protected so code outside the package can't create instances, while subclasses still can.
     */
    protected CgccReviveConfigTag() {
    }
}
