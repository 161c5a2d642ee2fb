// Stand-in for the gun mod's CommandLevel (no registry serves the gun mod): command permission
// checks.
package dev.norlerel.customgun.core.api.minecraft;

import java.util.function.Predicate;

import net.minecraft.commands.CommandSourceStack;

public class CommandLevel {
    public static Predicate<CommandSourceStack> hasPermission(int level) {
        return source -> source.hasPermission(level);
    }
}
