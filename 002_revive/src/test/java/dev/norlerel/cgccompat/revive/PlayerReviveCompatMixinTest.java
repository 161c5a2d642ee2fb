package dev.norlerel.cgccompat.revive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

import team.creative.playerrevive.server.PlayerReviveServer;

class PlayerReviveCompatMixinTest {
    private static final Class<?> SERVER = PlayerReviveCompatMixin.class;

    private static <T extends Player> T bleeding(T player) {
        PlayerReviveServer.startBleeding(player);
        return player;
    }

    @Test
    void onlyABleedingPlayerIsBleeding() throws Exception {
        assertEquals(true, TestGame.hook(SERVER, "isBleeding", bleeding(new Player())).getReturnValue());
        assertEquals(false, TestGame.hook(SERVER, "isBleeding", new Player()).getReturnValue());
        assertEquals(false, TestGame.hook(SERVER, "isBleeding", new LivingEntity()).getReturnValue());
    }

    @Test
    void reviveAndKillEndTheBleedingAndCancelTheCall() throws Exception {
        Player revived = bleeding(new Player());
        Player killed = bleeding(new Player());
        assertTrue(TestGame.hook(SERVER, "revive", revived).isCancelled());
        assertTrue(TestGame.hook(SERVER, "kill", killed).isCancelled());
        assertFalse(PlayerReviveServer.isBleeding(revived));
        assertTrue(revived.isAlive());
        assertFalse(PlayerReviveServer.isBleeding(killed));
        assertFalse(killed.isAlive());
        assertTrue(TestGame.hook(SERVER, "revive", new LivingEntity()).isCancelled());
        assertTrue(TestGame.hook(SERVER, "kill", new LivingEntity()).isCancelled());
    }

    @Test
    void revivingPlayersOnlyForABleedingPlayer() throws Exception {
        Player player = bleeding(new Player());
        Player helper = new Player();
        PlayerReviveServer.getBleeding(player).revivingPlayers().add(helper);
        assertEquals(List.of(helper), TestGame.hook(SERVER, "getRevivingPlayers", player).getReturnValue());
        assertNull(TestGame.hook(SERVER, "getRevivingPlayers", new Player()).getReturnValue());
        assertNull(TestGame.hook(SERVER, "getRevivingPlayers", new LivingEntity()).getReturnValue());
    }

    @Test
    void clientHooksFollowTheClientConfig() throws Exception {
        Class<?> client = PlayerReviveClientCompatMixin.class;
        assertEquals(true, TestGame.hook(client, "isBleeding", bleeding(new LocalPlayer())).getReturnValue());
        for (String flag : TestGame.FLAGS) {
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
        try (InputStream in = getClass().getResourceAsStream("/cgccrevive.mixins.json")) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        assertEquals(List.of("core.mixin.playerrevive.PlayerReviveCompatMixin"),
                config.getAsJsonArray("mixins").asList().stream().map(name -> name.getAsString()).toList());
        assertEquals(List.of("client.mixin.playerrevive.PlayerReviveClientCompatMixin"),
                config.getAsJsonArray("client").asList().stream().map(name -> name.getAsString()).toList());
        for (String name : List.of(SERVER.getName(), PlayerReviveClientCompatMixin.class.getName())) {
            assertTrue(name.startsWith(config.get("package").getAsString() + "."));
            ClassNode mixin = new ClassNode();
            try (InputStream in = getClass().getResourceAsStream("/" + name.replace('.', '/') + ".class")) {
                new ClassReader(in).accept(mixin, ClassReader.SKIP_CODE);
            }
            Class<?> target = Class.forName(((Type) value(mixin.invisibleAnnotations, "Mixin").get(0)).getClassName());
            for (MethodNode handler : mixin.methods) {
                List<?> injected = value(handler.invisibleAnnotations, "Inject");
                if (injected == null) {
                    continue;
                }
                Type[] parameters = Type.getArgumentTypes(handler.desc);
                Class<?>[] targetParameters = new Class<?>[parameters.length - 1];
                for (int i = 0; i < targetParameters.length; i++) {
                    targetParameters[i] = Class.forName(parameters[i].getClassName());
                }
                Method method = target.getDeclaredMethod((String) injected.get(0), targetParameters);
                assertTrue(Modifier.isStatic(method.getModifiers()), method.toString());
                boolean returns = parameters[parameters.length - 1].getClassName().endsWith("CallbackInfoReturnable");
                assertEquals(returns, method.getReturnType() != void.class, method.toString());
            }
        }
    }

    private static List<?> value(List<AnnotationNode> annotations, String simpleName) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
            if (annotation.desc.endsWith("/" + simpleName + ";")) {
                List<Object> values = annotation.values;
                return (List<?>) values.get(values.indexOf(annotation.desc.contains("Mixin") ? "value" : "method") + 1);
            }
        }
        return null;
    }
}
