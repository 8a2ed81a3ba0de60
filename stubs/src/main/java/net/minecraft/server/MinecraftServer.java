// Stand-in for Minecraft's dedicated server and the host: main() loads each fabric.mod.json's mod as Fabric Loader
// does, then reads console lines (see the README).
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_634;
import net.minecraft.class_7923;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final class_3218 world = new class_3218(this);
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Path worldFolder;
    private final boolean singleplayer;

    MinecraftServer(Path worldFolder, boolean singleplayer) { this.worldFolder = worldFolder; this.singleplayer = singleplayer; }
    public class_3324 method_3760() { return playerManager; }
    public boolean method_3724() { return singleplayer; }
    public Path method_27050(class_5218 path) { return worldFolder.resolve(path.relativePath()); }

    public static void main(String[] args) throws Exception {
        List<String> options = List.of(args);
        int world = options.indexOf("--world"), datagen = options.indexOf("--datagen");
        entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        // The stand-in plays the clients that join too, so the client entrypoints run as well.
        entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        if (datagen >= 0) {
            FabricDataGenerator generator = new FabricDataGenerator(Path.of(args[datagen + 1]));
            entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(generator));
            generator.run();
            return;
        }
        MinecraftServer server = new MinecraftServer(Path.of(world >= 0 ? args[world + 1] : "world"), options.contains("--singleplayer"));
        // Mods get null for the registry access and the environment here, where Fabric API passes
        // real values.
        CommandRegistrationCallback.EVENT.invoker().register(server.dispatcher, null, null);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                if (!line.isBlank()) server.perform(line);
            } catch (CommandSyntaxException | RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
    }

    /** Creates each class that a fabric.mod.json on the class path names under that kind of entrypoint. */
    static <T> List<T> entrypoints(String kind, Class<T> type) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<T> result = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            var entrypoints = JsonParser.parseString(new String(url.openStream().readAllBytes())).getAsJsonObject().getAsJsonObject("entrypoints");
            for (JsonElement name : entrypoints != null && entrypoints.has(kind) ? entrypoints.getAsJsonArray(kind) : List.<JsonElement>of()) {
                result.add(type.cast(Class.forName(name.getAsString(), true, loader).getConstructor().newInstance()));
            }
        }
        return result;
    }

    private void perform(String line) throws CommandSyntaxException {
        String[] words = line.trim().split(" +");
        if (line.startsWith("/")) {
            dispatcher.execute(line.substring(1), new class_2168(world, null));
        } else if (words[0].equals("join")) {
            var player = new class_3222(world, words[1]);
            playerManager.method_14571().add(player);
            ServerPlayerEvents.JOIN.invoker().onJoin(player);
            // The packet sender is null here, where Fabric API passes one that can send to the
            // joining client.
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, this);
            // A client with the mod (not "vanilla") runs the mod's client side once it is in.
            if (!line.endsWith(" vanilla") && playerManager.method_14571().contains(player)) {
                ClientPlayNetworking.player = player;
                ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), null, new class_310());
            }
        } else if (words[0].equals("tick")) {
            // Only the start-of-tick event fires; unlike Fabric API, END_SERVER_TICK never does,
            // and nothing else of a tick runs.
            for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        } else {
            class_3222 player = playerManager.byName(words[words.length > 1 && words[1].startsWith("/") ? 0 : 1]);
            if (player == null) throw new IllegalArgumentException("no such player online, or no such action: " + line);
            var source = new class_2168(world, player);
            String command = line.substring(line.indexOf('/') + 1);
            switch (words[0]) {
                // Removal fires no disconnect event, unlike Fabric API's DISCONNECT.
                case "leave" -> playerManager.method_14571().remove(player);
                // Fires AFTER_DEATH alone; in Fabric API, ALLOW_DEATH runs first and can cancel
                // the death.
                case "die" -> ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player, new class_1282());
                case "use" -> {
                    var item = player.method_6047().method_7909();
                    if (item != null) item.method_7836(world, player, class_1268.field_5808);
                }
                case "give" -> {
                    String[] id = words[2].split(":");
                    var item = class_7923.field_41178.method_63535(class_2960.method_60655(id[0], id[1]));
                    if (item == null) throw new IllegalArgumentException("no item " + words[2]);
                    player.mainHand = new class_1799(item, words.length > 3 ? Integer.parseInt(words[3]) : 1);
                }
                case "suggest" -> System.out.println("suggestions: " + String.join(", ", dispatcher.getSuggestions(command, source)));
                default -> dispatcher.execute(command, source);
            }
        }
    }
}
