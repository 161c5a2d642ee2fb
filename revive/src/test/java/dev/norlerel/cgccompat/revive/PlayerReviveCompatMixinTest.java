/*
 * Calls the revive mixin handlers directly through TestGame.hook against PlayerReviveServer's
 * bleeding state. It covers which entities count as bleeding, whether revive and kill end the
 * bleeding and cancel the call, and the reviving players list. It also checks that the client
 * hooks read the client config. The last test reads cgccrevive.mixins.json and checks that it
 * names both mixins and that each @Inject handler matches a static method of its target.
 */
package dev.norlerel.cgccompat.revive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.norlerel.cgccompat.revive.client.config.CgccReviveClientConfig;
import dev.norlerel.cgccompat.revive.client.mixin.playerrevive.PlayerReviveClientCompatMixin;
import dev.norlerel.cgccompat.revive.core.config.CgccReviveConfig;
import dev.norlerel.cgccompat.revive.core.mixin.playerrevive.PlayerReviveCompatMixin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import team.creative.playerrevive.server.PlayerReviveServer;

class PlayerReviveCompatMixinTest {
    private static final Class<?> SERVER = PlayerReviveCompatMixin.class;

    /**
     * Returns the same player, so a bleeding player can be built inline.
     */
    private static <T extends Player> T bleeding(T player) {
        PlayerReviveServer.startBleeding(player);
        return player;
    }

    @Test
    void onlyABleedingPlayerIsBleeding() throws Exception {
        // Only a Player whose bleeding was started counts; a plain Player and a LivingEntity that
        // is not a player both give false.
        assertEquals(true, TestGame.hook(SERVER, "isBleeding", bleeding(new Player())).getReturnValue());
        assertEquals(false, TestGame.hook(SERVER, "isBleeding", new Player()).getReturnValue());
        assertEquals(false, TestGame.hook(SERVER, "isBleeding", new LivingEntity()).getReturnValue());
    }

    @Test
    void reviveAndKillEndTheBleedingAndCancelTheCall() throws Exception {
        Player revived = bleeding(new Player());
        Player killed = bleeding(new Player());
        // Both handlers cancel the call; the checks below show how each ends the bleeding.
        assertTrue(TestGame.hook(SERVER, "revive", revived).isCancelled());
        assertTrue(TestGame.hook(SERVER, "kill", killed).isCancelled());
        assertFalse(PlayerReviveServer.isBleeding(revived));
        // Revive leaves the player alive, while kill ends the bleeding with the player dead.
        assertTrue(revived.isAlive());
        assertFalse(PlayerReviveServer.isBleeding(killed));
        assertFalse(killed.isAlive());
        // The call is cancelled even for an entity that is not a player.
        assertTrue(TestGame.hook(SERVER, "revive", new LivingEntity()).isCancelled());
        assertTrue(TestGame.hook(SERVER, "kill", new LivingEntity()).isCancelled());
    }

    @Test
    void revivingPlayersOnlyForABleedingPlayer() throws Exception {
        Player player = bleeding(new Player());
        Player helper = new Player();
        // The helper is added straight to the bleeding record's list, and the hook is expected to
        // return that list.
        PlayerReviveServer.getBleeding(player).revivingPlayers().add(helper);
        assertEquals(List.of(helper), TestGame.hook(SERVER, "getRevivingPlayers", player).getReturnValue());
        // The result is null, not an empty list, for a player who is not bleeding and for an
        // entity that is not a player.
        assertNull(TestGame.hook(SERVER, "getRevivingPlayers", new Player()).getReturnValue());
        assertNull(TestGame.hook(SERVER, "getRevivingPlayers", new LivingEntity()).getReturnValue());
    }

    @Test
    void clientHooksFollowTheClientConfig() throws Exception {
        Class<?> client = PlayerReviveClientCompatMixin.class;
        assertEquals(true, TestGame.hook(client, "isBleeding", bleeding(new LocalPlayer())).getReturnValue());
        for (String flag : TestGame.FLAGS) {
            // Each flag's name is also the field name. The client field is set to false while the
            // server INSTANCE stays true, so a false from the client hook can only come from the
            // client config; the fields stay false after the test.
            CgccReviveClientConfig.class.getField(flag).setBoolean(CgccReviveClientConfig.INSTANCE, false);
            assertTrue(CgccReviveConfig.class.getField(flag).getBoolean(CgccReviveConfig.INSTANCE));
            assertEquals(false, TestGame.hook(client, TestGame.hookOf(flag)).getReturnValue(), flag);
        }
    }

    /**
     * What Mixin checks when it applies the config: each class it names is a mixin of a class that
     * has a static method of each injected name, with the handler's parameters before its callback.
     */
    @Test
    void mixinConfigNamesEachMixinOfTheClassItsHandlersName() throws Exception {
        JsonObject config;
        // Read from the classpath root; try-with-resources closes the stream even when parsing
        // fails.
        try (InputStream in = getClass().getResourceAsStream("/cgccrevive.mixins.json")) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Full class names are the config's package, a dot, and each listed short name.
        String prefix = config.get("package").getAsString() + ".";
        List<Class<?>> mixins = new ArrayList<>();
        // Server mixins are listed under "mixins" and client mixins under "client", in that order,
        // and the exact list below depends on it.
        for (String side : List.of("mixins", "client")) {
            for (JsonElement name : config.getAsJsonArray(side)) {
                mixins.add(Class.forName(prefix + name.getAsString()));
            }
        }
        assertEquals(List.of(SERVER, PlayerReviveClientCompatMixin.class), mixins);
        for (Class<?> mixin : mixins) {
            // @Mixin is kept in the class file only, so it is read from there.
            ClassNode node = new ClassNode();
            try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
                // SKIP_CODE is enough, since only the class annotations are needed.
                new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            }
            // Annotations kept only in the class file appear among the invisible ones; orElseThrow
            // fails the test if @Mixin is absent.
            AnnotationNode annotation = node.invisibleAnnotations.stream()
                    .filter(a -> a.desc.equals(Type.getDescriptor(Mixin.class))).findFirst().orElseThrow();
            // An ASM annotation's values alternate name and value, so index 1 is the first
            // attribute's value. Here that value is read as the list of target Types, and the
            // first one is used.
            Class<?> target = Class.forName(((Type) ((List<?>) annotation.values.get(1)).get(0)).getClassName());
            int handlers = 0;
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject != null) {
                    Class<?>[] parameters = handler.getParameterTypes();
                    // The handler's parameters without its trailing callback must match the target
                    // method's parameters exactly, or getDeclaredMethod throws. For example, a
                    // handler taking (X, CallbackInfoReturnable) needs a target method taking (X).
                    Method method = target.getDeclaredMethod(inject.method()[0],
                            Arrays.copyOf(parameters, parameters.length - 1));
                    assertTrue(Modifier.isStatic(method.getModifiers()), method.toString());
                    // A handler ending in CallbackInfoReturnable must target a method with a
                    // return value, and any other handler must target a void method.
                    boolean returns = parameters[parameters.length - 1] == CallbackInfoReturnable.class;
                    assertEquals(returns, method.getReturnType() != void.class, method.toString());
                    handlers++;
                }
            }
            // Each mixin must have at least five @Inject handlers.
            assertTrue(handlers >= 5, mixin.getName());
        }
    }
}
