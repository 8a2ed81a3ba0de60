/*
 * tick must run once per server tick: it raises a static counter shared by the whole process and
 * removes every kick now due, disconnecting the player only if they are still online and
 * DeathEvents.payloadReceived holds no true for them.
 */
package net.welnovel.eat.item;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Kicks a player whose client has not sent the mod's handshake once the given number of server
 * ticks has passed.
 */
public class Schedule {
    private record Kick(UUID player, long dueTick) {}

    private static final List<Kick> kicks = new ArrayList<>();
    private static long ticks;

    public static void scheduleKick(class_3222 player, int delay) {
        kicks.add(new Kick(player.method_5667(), ticks + delay));
    }

    /** Each scheduled kick is checked once, on the tick it falls due. */
    public static void tick(MinecraftServer server) {
        ticks++;
        kicks.removeIf(kick -> {
            // A delay of 40 scheduled at counter 0 is due at 40: after 39 ticks, 40 > 39 keeps it,
            // and the next tick handles it.
            if (kick.dueTick() > ticks) return false;
            class_3222 player = server.method_3760().method_14602(kick.player());
            // A missing entry reads as null, which Boolean.TRUE.equals treats as not received.
            if (player != null && !Boolean.TRUE.equals(DeathEvents.payloadReceived.get(kick.player()))) {
                player.field_13987.method_52396(class_2561.method_43470("This server requires the indoraptor99 mod to be installed.").method_27692(class_124.field_1061));
            }
            return true;
        });
    }
}
