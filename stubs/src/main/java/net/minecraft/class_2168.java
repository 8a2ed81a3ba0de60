// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_3218 world;
    private final class_1297 entity;

    public class_2168(class_3218 world, class_1297 entity) { this.world = world; this.entity = entity; }
    public class_1297 method_9228() { return entity; }
    public class_3218 method_9225() { return world; }
    /**
     * Ignores broadcast, which in Minecraft also relays the feedback to operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcast) { method_45068(feedback.get()); }

    public void method_45068(class_2561 message) {
        if (entity instanceof class_3222 player) player.method_64398(message);
        else System.out.println("[Server] " + message.getString());
    }
}
