/*
 * Both maps are static and never cleared, so their entries outlive a single server in the same
 * process. Setters store only UUIDs; getters map them back through the asking player's server to
 * whoever is online with that UUID now, so a stored partner who has left gives null, as does one
 * never stored.
 */
package net.welnovel.eat.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

/**
 * Whom each player last wrote to ("l") and who last wrote to them ("r"), kept by UUID.
 */
public class MessageManager {
    private static final Map<UUID, UUID> last = new HashMap<>();
    private static final Map<UUID, UUID> reply = new HashMap<>();

    public static void setLast(class_3222 player, class_3222 target) {
        last.put(player.method_5667(), target.method_5667());
    }

    public static class_3222 getLast(class_3222 player) {
        return online(player, last.get(player.method_5667()));
    }

    public static void setReply(class_3222 player, class_3222 from) {
        reply.put(player.method_5667(), from.method_5667());
    }

    public static class_3222 getReply(class_3222 player) {
        return online(player, reply.get(player.method_5667()));
    }

    /** The player of that UUID as they are online now, or null. */
    private static class_3222 online(class_3222 player, UUID uuid) {
        return uuid == null ? null : player.method_5682().method_3760().method_14602(uuid);
    }
}
