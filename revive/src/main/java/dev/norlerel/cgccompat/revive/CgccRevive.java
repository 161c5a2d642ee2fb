/*
 * Sets up the mod's shared state once: init records the game and config directories, resolves the
 * JSON config path inside the config directory and loads it into CgccReviveConfig.INSTANCE.
 * reloadConfig and saveConfig then read and write that same file.
 */
package dev.norlerel.cgccompat.revive;

import com.mojang.logging.LogUtils;

import dev.norlerel.cgccompat.revive.core.config.CgccReviveConfig;
import dev.norlerel.customgun.core.api.common.McSide;

import java.nio.file.Path;

import org.jetbrains.annotations.ApiStatus;
import org.slf4j.Logger;

public class CgccRevive {
    public static final String MOD_ID = "cgccrevive";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * This flag is set only after the first load returns, so a load that throws leaves it false
     * and a later init call repeats the setup.
     */
    protected static boolean initialized = false;

    public static final String FILE_NAME = "cgccrevive.json";

    private static Path gameDirectory;
    private static Path configDirectory;

    private static Path configFile;

    public static void init(McSide $side, Path gameDirectory, Path configDirectory) {
        if (initialized) return;

        CgccRevive.gameDirectory = gameDirectory;
        CgccRevive.configDirectory = configDirectory;

        configFile = configDirectory.resolve(FILE_NAME);

        reloadConfig();

        initialized = true;
    }

    @ApiStatus.Internal
    public static void reloadConfig(){
        // configFile stays null until init runs, so calls made before init are ignored instead of
        // failing.
        if (configFile == null) return;
        CgccReviveConfig.INSTANCE.load(configFile);
    }

    @ApiStatus.Internal
    public static void saveConfig(){
        if (configFile == null) return;
        CgccReviveConfig.INSTANCE.save(configFile);
    }

    public static Path gameDirectory() {
        return gameDirectory;
    }

    public static Path configDirectory() {
        return configDirectory;
    }

    public static Path configFile() {
        return configFile;
    }
}
