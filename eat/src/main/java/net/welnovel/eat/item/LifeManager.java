/*
 * MANAGERS holds one instance per running server: the SERVER_STARTED listener builds it from a
 * JSON file in the save folder, and SERVER_STOPPED removes it, so get returns null before start or
 * after stop. Every setter and every join rewrites the whole file, so the disk matches memory
 * after each call, and register has to run before the server starts or no manager is ever made.
 */
package net.welnovel.eat.item;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;
import net.welnovel.eat.Indoraptor99;

/**
 * The lives of every player of a server, and the names they joined under, kept in a JSON file in
 * the world's save folder.
 */
public class LifeManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<MinecraftServer, LifeManager> MANAGERS = new HashMap<>();

    private final Path file;
    private Data data = new Data();

    /** What the file holds. */
    private static class Data {
        Map<UUID, Integer> lives = new HashMap<>();
        Map<UUID, String> names = new HashMap<>();
    }

    private LifeManager(Path file) {
        this.file = file;
        try {
            if (Files.exists(file)) {
                data = GSON.fromJson(Files.readString(file), Data.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> MANAGERS.put(server,
                new LifeManager(server.method_27050(class_5218.field_24188).resolve(Indoraptor99.MOD_ID + "_lives.json"))));
        ServerLifecycleEvents.SERVER_STOPPED.register(MANAGERS::remove);
    }

    /** The manager of the world's server, the same for every world of it. */
    public static LifeManager get(class_3218 world) {
        return MANAGERS.get(world.method_8503());
    }

    public int getLives(UUID uuid) {
        // An unknown UUID counts as 0, the same as a player with none left.
        return data.lives.getOrDefault(uuid, 0);
    }

    public void setLives(UUID uuid, int lives) {
        data.lives.put(uuid, lives);
        save();
    }

    public void addLife(UUID uuid, int amount) {
        // Goes through setLives, so the file is saved once per call; 3 plus 1 stores 4.
        setLives(uuid, getLives(uuid) + amount);
    }

    public void removeLife(UUID uuid, int amount) {
        // There is no floor here: removing 2 from 1 stores -1.
        setLives(uuid, getLives(uuid) - amount);
    }

    /** A player seen for the first time starts with 3 lives; every join records the current name. */
    public void onPlayerJoin(class_3222 player) {
        // putIfAbsent keeps an existing count, so a player who rejoins at 0 stays at 0 instead of
        // getting 3 back.
        data.lives.putIfAbsent(player.method_5667(), 3);
        // Overwritten on each join, so after a rename only the newest name finds the UUID.
        data.names.put(player.method_5667(), player.method_5477().getString());
        save();
    }

    public Collection<String> getKnownPlayerNames() {
        return data.names.values();
    }

    public UUID getUuidForName(String name) {
        // A case-sensitive linear scan that returns the first UUID the map yields with this name,
        // or null if none matches; when two UUIDs share a name, HashMap order decides which one
        // wins.
        for (Map.Entry<UUID, String> entry : data.names.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private void save() {
        try {
            // Creating the parent first lets the first save succeed when the folder does not exist
            // yet.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(data));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
