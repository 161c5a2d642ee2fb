/*
 * Starts revive once as a Forge client in a temporary game directory, shared by every test through
 * TestGame's static dispatcher. It snapshots both config files before any command runs. The tests
 * then drive the server command /cgccrevive and the client command /cgccreviveclient and check
 * each file and instance they touch. Each test changes a different flag (shoot, reload, melee), so
 * the outcome does not depend on the order JUnit runs them in.
 */
package dev.norlerel.cgccompat.revive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.norlerel.cgccompat.revive.client.config.CgccReviveClientConfig;
import dev.norlerel.cgccompat.revive.core.config.CgccReviveConfig;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CgccReviveForgeClientTest {
    @TempDir
    static Path gameDirectory;
    /**
     * Snapshots taken in start, before any test's command can rewrite the files.
     */
    static JsonObject serverFileAtStart;
    static JsonObject clientFileAtStart;

    @BeforeAll
    static void start() throws Exception {
        TestGame.startForgeClient(gameDirectory);
        serverFileAtStart = TestGame.readConfig("cgccrevive.json");
        clientFileAtStart = TestGame.readConfig("cgccrevive-client.json");
    }

    @Test
    void startWritesBothConfigFilesWithEveryFlagOn() {
        // The config directory is the game directory's config folder.
        assertEquals(gameDirectory.resolve("config"), CgccRevive.configDirectory());
        for (JsonObject file : List.of(serverFileAtStart, clientFileAtStart)) {
            assertEquals(new HashSet<>(TestGame.FLAGS), file.keySet());
            TestGame.FLAGS.forEach(flag -> assertTrue(file.get(flag).getAsBoolean(), flag));
        }
    }

    @Test
    void serverCommandReadsAndSavesAFlag() throws Exception {
        assertEquals("disableBleedingShoot: true", TestGame.run("cgccrevive disableBleedingShoot", 2));
        assertEquals("disableBleedingShoot set to false", TestGame.run("cgccrevive disableBleedingShoot false", 2));
        assertFalse(TestGame.readConfig("cgccrevive.json").get("disableBleedingShoot").getAsBoolean());
        // The client config keeps its own value; setting the server flag does not reach it.
        assertTrue(CgccReviveClientConfig.INSTANCE.disableBleedingShoot);
    }

    @Test
    void serverCommandRefusesALowPermissionAndANonBoolean() {
        // Level 1 is below what the server command requires, so the command fails to parse and
        // never runs.
        assertThrows(CommandSyntaxException.class, () -> TestGame.run("cgccrevive disableBleedingReload false", 1));
        CommandSyntaxException refused = assertThrows(CommandSyntaxException.class,
                () -> TestGame.run("cgccrevive disableBleedingReload maybe", 2));
        // The refusal message names the word that is not a boolean.
        assertTrue(refused.getMessage().contains("maybe"));
        // Neither refused command changed reload, so it keeps its default of true.
        assertTrue(CgccReviveConfig.INSTANCE.disableBleedingReload);
    }

    @Test
    void clientCommandReadsAndSavesAFlag() throws Exception {
        // Level 0 is enough for the client command, and its replies start with "(client)".
        assertEquals("(client) disableBleedingMelee: true", TestGame.run("cgccreviveclient disableBleedingMelee", 0));
        assertEquals("(client) disableBleedingMelee set to false",
                TestGame.run("cgccreviveclient disableBleedingMelee false", 0));
        assertFalse(TestGame.readConfig("cgccrevive-client.json").get("disableBleedingMelee").getAsBoolean());
        assertTrue(CgccReviveConfig.INSTANCE.disableBleedingMelee);
    }
}
