/*
 * Keeps the four bleeding-restriction flags in one shared instance and moves them to and from a
 * JSON file. load applies the keys it recognises over the current values, then always rewrites the
 * file, so a missing or partial file ends up holding every key. The command handlers and the mixin
 * read and write INSTANCE's public fields directly.
 */
package dev.norlerel.cgccompat.revive.core.config;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import dev.norlerel.cgccompat.revive.CgccRevive;
import dev.norlerel.cgccompat.revive.core.api.config.CgccReviveConfigTag;
import dev.norlerel.customgun.core.util.JsonUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class CgccReviveConfig {
    /*========================================   Configuration   ========================================*/

    public static final CgccReviveConfig INSTANCE = new CgccReviveConfig();

    /**
     * All four flags default to true, so every restriction starts switched on until the file or a
     * command changes it.
     */
    private static final boolean DEFAULT_DISABLE_BLEEDING_SHOOT = true;

    private static final boolean DEFAULT_DISABLE_BLEEDING_RELOAD = true;

    private static final boolean DEFAULT_DISABLE_BLEEDING_SWITCH_FIRE_MODE = true;

    private static final boolean DEFAULT_DISABLE_BLEEDING_MELEE = true;

    /**
     * 是否在流血时禁用射击。
     */
    public boolean disableBleedingShoot = DEFAULT_DISABLE_BLEEDING_SHOOT;

    /**
     * 是否在流血时禁用换弹。
     */
    public boolean disableBleedingReload = DEFAULT_DISABLE_BLEEDING_RELOAD;

    /**
     * 是否在流血时禁用切换射击模式。
     */
    public boolean disableBleedingSwitchFireMode = DEFAULT_DISABLE_BLEEDING_SWITCH_FIRE_MODE;

    /**
     * 是否在流血时禁用近战
     */
    public boolean disableBleedingMelee = DEFAULT_DISABLE_BLEEDING_MELEE;

    /*========================================   Logic   ========================================*/
    /**
     * Do not directly call this constructor unless there are special reasons,
     * as this class wish to be a singleton
     *
     * @see #INSTANCE
     */
    protected CgccReviveConfig() {
    }

    public void load(Path configFile) {
        // With no file, the fields keep their current values (the defaults on first load), and the
        // save below creates the file.
        if (Files.exists(configFile)) {
            try (JsonReader reader = new JsonReader(Files.newBufferedReader(configFile, StandardCharsets.UTF_8))) {
                this._read(reader);
            } catch (IOException | RuntimeException exception) {
                CgccRevive.LOGGER.error("Failed to read config file {}, using defaults", configFile, exception);
            }
        }
        // Runs whether or not reading succeeded, so the file is rewritten with known keys only:
        // unknown keys are dropped and missing ones are added.
        this.save(configFile);
    }

    public void save(Path configFile) {
        try {
            // getParent returns null for a relative path that is a bare file name; in that case no
            // directory is created and the file is written in the working directory.
            Path configDir = configFile.getParent();
            if (configDir != null) {
                Files.createDirectories(configDir);
            }
            // newBufferedWriter truncates an existing file, so each save replaces the previous
            // content entirely.
            try (JsonWriter writer = new JsonWriter(Files.newBufferedWriter(configFile, StandardCharsets.UTF_8))) {
                // Tab indentation makes Gson print one key per line.
                writer.setIndent("\t");
                writer.beginObject();
                JsonUtils.writeBoolean(writer, CgccReviveConfigTag.DISABLE_BLEEDING_SHOOT, this.disableBleedingShoot);
                JsonUtils.writeBoolean(writer, CgccReviveConfigTag.DISABLE_BLEEDING_RELOAD, this.disableBleedingReload);
                JsonUtils.writeBoolean(writer, CgccReviveConfigTag.DISABLE_BLEEDING_SWITCH_FIRE_MODE, this.disableBleedingSwitchFireMode);
                JsonUtils.writeBoolean(writer, CgccReviveConfigTag.DISABLE_BLEEDING_MELEE, this.disableBleedingMelee);
                writer.endObject();
            }
        } catch (IOException exception) {
            CgccRevive.LOGGER.error("Failed to write config file {}", configFile, exception);
        }
    }

    /**
     * Keys may appear in any order, and if a key is repeated its last value wins.
     */
    private void _read(JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case CgccReviveConfigTag.DISABLE_BLEEDING_SHOOT -> this.disableBleedingShoot = JsonUtils.readBoolean(reader);
                case CgccReviveConfigTag.DISABLE_BLEEDING_RELOAD -> this.disableBleedingReload = JsonUtils.readBoolean(reader);
                case CgccReviveConfigTag.DISABLE_BLEEDING_SWITCH_FIRE_MODE -> this.disableBleedingSwitchFireMode = JsonUtils.readBoolean(reader);
                case CgccReviveConfigTag.DISABLE_BLEEDING_MELEE -> this.disableBleedingMelee = JsonUtils.readBoolean(reader);
                // skipValue skips an unknown key's whole value, including nested objects or
                // arrays, so extra entries don't stop the known keys from being read.
                default -> reader.skipValue();
            }
        }
        reader.endObject();
    }
}
