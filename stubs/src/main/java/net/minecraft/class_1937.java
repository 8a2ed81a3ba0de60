// Stand-in for Minecraft's World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private final MinecraftServer server;

    public class_1937(MinecraftServer server) { this.server = server; }
    public boolean method_8608() { return false; }
    public MinecraftServer method_8503() { return server; }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only prints the sound id; Minecraft plays it to nearby players.
        System.out.println("sound " + sound.id());
    }
}
