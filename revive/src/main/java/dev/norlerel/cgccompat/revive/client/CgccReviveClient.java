/*
 * Loads and saves the client-only config file, which sits in the config directory that CgccRevive
 * recorded.
 */
package dev.norlerel.cgccompat.revive.client;

import dev.norlerel.cgccompat.revive.CgccRevive;
import dev.norlerel.cgccompat.revive.client.config.CgccReviveClientConfig;

import java.nio.file.Path;

import org.jetbrains.annotations.ApiStatus;

public class CgccReviveClient {
    protected static boolean initialized = false;

    public static final String FILE_NAME = "cgccrevive-client.json";
    private static Path configFile;

    public static void init() {
        if (initialized) return;
        // CgccRevive.init must have run first, otherwise configDirectory() returns null and
        // resolve throws a NullPointerException.
        configFile = CgccRevive.configDirectory().resolve(FILE_NAME);

        reloadConfig();

        initialized = true;
    }

    @ApiStatus.Internal
    public static void reloadConfig(){
        // Until init sets the path, both reload and save do nothing.
        if (configFile == null) return;
        CgccReviveClientConfig.INSTANCE.load(configFile);
    }

    @ApiStatus.Internal
    public static void saveConfig(){
        if (configFile == null) return;
        CgccReviveClientConfig.INSTANCE.save(configFile);
    }

    public static Path configFile() {
        return configFile;
    }
}
