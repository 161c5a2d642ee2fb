// Stand-in for the gun mod's McSide (no registry serves the gun mod): which side the game runs.
package dev.norlerel.customgun.core.api.common;

public enum McSide {
    CLIENT,
    DEDICATED_SERVER
}
