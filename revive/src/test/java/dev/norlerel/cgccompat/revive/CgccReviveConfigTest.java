/*
 * Tests loading of the revive server config. Each test writes a JSON file into a temporary
 * directory and loads it into a fresh instance, capturing what load logs. It then parses the file
 * as load left it. Together the tests cover unknown keys, a cut-off file and a value that is not a
 * boolean.
 */
package dev.norlerel.cgccompat.revive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.norlerel.cgccompat.revive.core.config.CgccReviveConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CgccReviveConfigTest {
    @TempDir
    Path configDirectory;

    /**
     * What load logged: the tests' SLF4J writes to System.err.
     */
    String logged;

    /**
     * Returns the file as it stands after load, so a test sees what load wrote back.
     */
    private JsonObject load(CgccReviveConfig config, String content) throws Exception {
        Path file = configDirectory.resolve("cgccrevive.json");
        Files.writeString(file, content);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is swapped and then restored in finally, so a failing load still puts the
        // real stream back for later tests.
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            config.load(file);
        } finally {
            System.setErr(err);
        }
        logged = log.toString(StandardCharsets.UTF_8);
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void unknownKeysAreSkipped() throws Exception {
        // Each test uses its own instance and not the shared INSTANCE, so every flag starts at its
        // default.
        CgccReviveConfig config = new CgccReviveConfig() {};
        // The disableBleedingShoot inside "other" is never read, so shoot stays true, while the
        // top-level melee false is taken. The rewrite keeps only the four flags and drops "other",
        // and nothing is logged.
        JsonObject saved = load(config, "{\"other\": {\"disableBleedingShoot\": false}, \"disableBleedingMelee\": false}");
        assertTrue(config.disableBleedingShoot);
        assertFalse(config.disableBleedingMelee);
        assertEquals(new HashSet<>(TestGame.FLAGS), saved.keySet());
        assertEquals("", logged);
    }

    @Test
    void aMalformedFileIsLoggedAndRewrittenWithTheValuesInMemory() throws Exception {
        CgccReviveConfig config = new CgccReviveConfig() {};
        // The parse breaks at the cut-off reload value. Shoot was already read as false and is
        // kept, reload keeps its default of true, and both go into the rewritten file.
        JsonObject saved = load(config, "{\"disableBleedingShoot\": false, \"disableBleedingReload\": ");
        assertTrue(logged.contains("Failed to read config file"), logged);
        assertFalse(saved.get("disableBleedingShoot").getAsBoolean());
        assertTrue(saved.get("disableBleedingReload").getAsBoolean());
    }

    @Test
    void aNonBooleanValueIsLoggedAndTheFileRewritten() throws Exception {
        CgccReviveConfig config = new CgccReviveConfig() {};
        // The string "false" is not a boolean: it is logged and ignored, so shoot keeps true both
        // in memory and on disk, and the file is rewritten with all four keys.
        JsonObject saved = load(config, "{\"disableBleedingShoot\": \"false\", \"disableBleedingReload\": false}");
        assertTrue(logged.contains("Expected a boolean"), logged);
        assertTrue(config.disableBleedingShoot);
        assertTrue(saved.get("disableBleedingShoot").getAsBoolean());
        assertEquals(4, saved.size());
    }
}
