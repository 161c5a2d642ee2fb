package dev.norlerel.cgccompat.example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.norlerel.cgccompat.legacyitem.forge.CgccLegacyItemForge;
import dev.norlerel.cgccompat.revive.forge.CgccReviveForge;
import dev.norlerel.cgccompat.revive.neoforge.CgccReviveNeoforge;
import dev.norlerel.cgccompat.shader.forge.CgccShaderForge;
import dev.norlerel.cgccompat.shader.neoforge.CgccShaderNeoforge;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Does the loader's and the game's part for the mods, and no more. Arguments: the loader (forge or
 * neoforge), the side (client or server), the game directory and the permission level of the
 * player typing. Each line of standard input then runs as a command.
 */
public class ExampleLoader {
    public static void main(String[] args) throws Exception {
        // Only the loader and side words are checked here; the permission level is parsed later,
        // when the command source is built.
        if (args.length != 4 || !List.of("forge", "neoforge").contains(args[0])
                || !List.of("client", "server").contains(args[1])) {
            System.err.println("usage: forge|neoforge client|server <game directory> <permission level>");
            // Exit status 2 marks a usage error, and no mod is loaded.
            System.exit(2);
        }
        boolean client = args[1].equals("client");
        // A relative directory is resolved against the working directory, so the mods see an
        // absolute path.
        Path gameDirectory = Path.of(args[2]).toAbsolutePath();
        // A single dispatcher takes both the common and the client commands, so one input loop can
        // reach either.
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

        if (args[0].equals("forge")) {
            // This runs before any mod constructor, because the Forge mods call
            // FMLLoader.getDist() there to decide whether to start their client part.
            net.minecraftforge.fml.loading.FMLLoader.setDist(client
                    ? net.minecraftforge.api.distmarker.Dist.CLIENT : net.minecraftforge.api.distmarker.Dist.DEDICATED_SERVER);
            net.minecraftforge.fml.loading.FMLPaths.setGameDir(gameDirectory);
            // Only the Forge list has the legacy-item mod.
            for (Class<?> mod : List.of(CgccReviveForge.class, CgccShaderForge.class, CgccLegacyItemForge.class)) {
                // The mod id is read from the class's @Mod annotation, for example cgcclegacyitem.
                System.out.println("Loading mod " + mod.getAnnotation(net.minecraftforge.fml.common.Mod.class).value());
                // Forge mod classes are built through a public no-argument constructor.
                mod.getConstructor().newInstance();
            }
            MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.RegisterCommandsEvent(dispatcher));
            // Client commands are registered only on the client side, so on a server a client
            // command word is unknown.
            if (client) {
                MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RegisterClientCommandsEvent(dispatcher));
            }
        } else {
            // NeoForge takes the side from a loader instance installed as current, not from a
            // static setter.
            net.neoforged.fml.loading.FMLLoader.setCurrent(new net.neoforged.fml.loading.FMLLoader(client
                    ? net.neoforged.api.distmarker.Dist.CLIENT : net.neoforged.api.distmarker.Dist.DEDICATED_SERVER));
            net.neoforged.fml.loading.FMLPaths.setGameDir(gameDirectory);
            for (Class<?> mod : List.of(CgccReviveNeoforge.class, CgccShaderNeoforge.class)) {
                System.out.println("Loading mod " + mod.getAnnotation(net.neoforged.fml.common.Mod.class).value());
                // Each NeoForge mod gets its own freshly built mod bus, and nothing further is
                // posted to these buses here.
                mod.getConstructor(IEventBus.class).newInstance(BusBuilder.builder().build());
            }
            NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(dispatcher));
            if (client) {
                NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.RegisterClientCommandsEvent(dispatcher));
            }
        }

        // The reply sink prints the text of each message on its own line.
        CommandSourceStack source = new CommandSourceStack(Integer.parseInt(args[3]),
                message -> System.out.println(message.getString()));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            // Blank lines are skipped and not run as an empty command.
            if (line.isBlank()) {
                continue;
            }
            try {
                // Surrounding spaces and one leading slash are removed, so "/cgccrevive
                // disableBleedingShoot" and "cgccrevive disableBleedingShoot" run alike.
                dispatcher.execute(line.strip().replaceFirst("^/", ""), source);
            } catch (CommandSyntaxException exception) {
                // A syntax error, such as an unknown word, a bad boolean or a node the source's
                // level cannot reach, is printed and the loop goes on. Any other exception ends
                // main.
                System.out.println(exception.getMessage());
            }
        }
    }
}
