/*
 * A harness for the revive tests. The start methods do the loader's and the game's part, as
 * ExampleLoader does, on one static dispatcher. run executes a command line from a fresh source
 * and returns its replies. readConfig parses a file in the mod's config directory. hook calls a
 * handler the way Mixin would at the target's start, and hookOf maps a config flag to its hook
 * name. All state is static, so every test class in the same JVM shares the dispatcher and the
 * loader settings.
 */
package dev.norlerel.cgccompat.revive;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.norlerel.cgccompat.revive.core.api.config.CgccReviveConfigTag;
import dev.norlerel.cgccompat.revive.forge.CgccReviveForge;
import dev.norlerel.cgccompat.revive.neoforge.CgccReviveNeoforge;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Starts the revive mod as a loader and the game do, runs commands through the game's dispatcher
 * and calls mixin handlers as Mixin does at the target's HEAD.
 */
final class TestGame {
    /**
     * The four config keys; tests compare them as a set against each saved file's keys.
     */
    static final List<String> FLAGS = List.of(CgccReviveConfigTag.DISABLE_BLEEDING_SHOOT,
            CgccReviveConfigTag.DISABLE_BLEEDING_RELOAD, CgccReviveConfigTag.DISABLE_BLEEDING_SWITCH_FIRE_MODE,
            CgccReviveConfigTag.DISABLE_BLEEDING_MELEE);

    /**
     * Every start method registers its commands into this same dispatcher.
     */
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    static void startForgeClient(Path gameDirectory) {
        // The side is set before the mod is built, because the constructor reads it.
        net.minecraftforge.fml.loading.FMLLoader.setDist(net.minecraftforge.api.distmarker.Dist.CLIENT);
        net.minecraftforge.fml.loading.FMLPaths.setGameDir(gameDirectory);
        new CgccReviveForge();
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.RegisterCommandsEvent(DISPATCHER));
        // Only the client start posts the client event, so the NeoForge server start leaves
        // /cgccreviveclient unknown.
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RegisterClientCommandsEvent(DISPATCHER));
    }

    static void startNeoforgeServer(Path gameDirectory) {
        net.neoforged.fml.loading.FMLLoader.setCurrent(
                new net.neoforged.fml.loading.FMLLoader(net.neoforged.api.distmarker.Dist.DEDICATED_SERVER));
        net.neoforged.fml.loading.FMLPaths.setGameDir(gameDirectory);
        new CgccReviveNeoforge(BusBuilder.builder().build());
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(DISPATCHER));
    }

    /**
     * Runs a command from a source of that permission level and gives its replies.
     */
    static String run(String command, int permissionLevel) throws CommandSyntaxException {
        StringBuilder replies = new StringBuilder();
        // Replies are joined with no separator, so a command that sends one reply gives exactly
        // its text, for example "disableBleedingShoot: true".
        DISPATCHER.execute(command, new CommandSourceStack(permissionLevel, message -> replies.append(message.getString())));
        return replies.toString();
    }

    static JsonObject readConfig(String fileName) throws IOException {
        // The path follows CgccRevive.configDirectory(), which depends on the game directory set
        // by the last start.
        return JsonParser.parseString(Files.readString(CgccRevive.configDirectory().resolve(fileName))).getAsJsonObject();
    }

    /**
     * Calls the handler that the mixin injects into target; a CallbackInfoReturnable serves the
     * handlers that take a CallbackInfo too.
     */
    static CallbackInfoReturnable<Object> hook(Class<?> mixin, String target, Object... arguments) throws Exception {
        Method handler = Arrays.stream(mixin.getDeclaredMethods())
                .filter(method -> method.getName().equals("cgcc$" + target)).findFirst().orElseThrow();
        // This lets a non-public handler be called.
        handler.setAccessible(true);
        // The second argument makes the callback cancellable, so a handler that cancels can be
        // seen through isCancelled.
        CallbackInfoReturnable<Object> callback = new CallbackInfoReturnable<>(target, true);
        Object[] all = Arrays.copyOf(arguments, arguments.length + 1);
        // The callback goes last, after the target's own arguments, in the order a handler
        // declares them.
        all[arguments.length] = callback;
        // A null receiver works only because the handlers are static.
        handler.invoke(null, all);
        return callback;
    }

    /**
     * The hook that a config flag answers: disableBleedingShoot for shouldDisableShoot.
     */
    static String hookOf(String flag) {
        // For example, disableBleedingMelee becomes shouldDisableMelee.
        return flag.replace("disableBleeding", "shouldDisable");
    }
}
