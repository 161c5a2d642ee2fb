/*
 * Starts revive as a NeoForge dedicated server over a config that sets only reload to false. The
 * first test checks that this value is read, that the file is completed to four keys, and that
 * neither the client file nor the client command exists. The second test checks that every server
 * hook returns what the server command last set.
 */
package dev.norlerel.cgccompat.revive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.norlerel.cgccompat.revive.core.mixin.playerrevive.PlayerReviveCompatMixin;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CgccReviveNeoforgeServerTest {
    @TempDir
    static Path gameDirectory;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(gameDirectory.resolve("config"));
        // Only one key is written here; the test at the end expects the other three to be filled
        // in with their defaults.
        Files.writeString(gameDirectory.resolve("config/cgccrevive.json"), "{\"disableBleedingReload\": false}");
        TestGame.startNeoforgeServer(gameDirectory);
    }

    @Test
    void startReadsTheServerConfigAndLeavesOutTheClient() throws Exception {
        assertEquals("disableBleedingReload: false", TestGame.run("cgccrevive disableBleedingReload", 4));
        assertEquals(4, TestGame.readConfig("cgccrevive.json").size());
        assertFalse(Files.exists(gameDirectory.resolve("config/cgccrevive-client.json")));
        // The client command is never registered on a server, so its word is unknown.
        assertThrows(CommandSyntaxException.class, () -> TestGame.run("cgccreviveclient disableBleedingShoot", 4));
    }

    @Test
    void hooksFollowTheServerCommandAtOnce() throws Exception {
        for (String flag : TestGame.FLAGS) {
            // Setting true and then false for each flag shows the hook follows the value in both
            // directions, not just a default.
            for (boolean value : new boolean[]{true, false}) {
                TestGame.run("cgccrevive " + flag + " " + value, 2);
                assertEquals(value, TestGame.hook(PlayerReviveCompatMixin.class, TestGame.hookOf(flag)).getReturnValue(), flag);
            }
        }
    }
}
