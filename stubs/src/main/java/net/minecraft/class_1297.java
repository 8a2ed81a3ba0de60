// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    protected final class_1937 world;
    private final String name;
    private final UUID uuid;

    public class_1297(class_1937 world, String name, UUID uuid) { this.world = world; this.name = name; this.uuid = uuid; }
    public UUID method_5667() { return uuid; }
    public class_2561 method_5476() { return method_5477(); }
    public class_2561 method_5477() { return class_2561.method_30163(name); }
    /**
     * Always 0 in this stub, unlike Minecraft's Entity, which reports its position.
     */
    public double method_23317() { return 0; }
    public double method_23318() { return 0; }
    public double method_23321() { return 0; }
    public MinecraftServer method_5682() { return world.method_8503(); }
}
