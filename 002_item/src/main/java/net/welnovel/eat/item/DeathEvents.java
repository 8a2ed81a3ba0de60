package net.welnovel.eat.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class DeathEvents {
    /**
     * Keyed by player UUID. Every join resets the entry to false before the kick is scheduled, so
     * a value from an earlier session is never carried over.
     */
    public static final Map<UUID, Boolean> payloadReceived = new HashMap<>();
    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_3222 player) {
                UUID id = player.method_5667();
                class_3218 world = player.method_51469();
                LifeManager manager = LifeManager.get(world.method_8410());
                manager.removeLife(id, 1);
                int lives = manager.getLives(id);
                // Zero or below counts as out of lives, so the broadcast still fires if the count
                // has dropped past zero.
                if (lives <= 0) {
                    net.minecraft.server.MinecraftServer server = player.method_51469().method_8503();
                    player.field_13987.method_52396(class_2561.method_43470("You have no lives remaining!").method_27692(class_124.field_1061));
                    // With no server the dying player still gets the message, but nobody else is
                    // told.
                    if (server != null) {
                        for (class_3222 p : server.method_3760().method_14571()) {
                            class_3218 pw = p.method_51469();
                            // Played once for each online player at that player's own position.
                            pw.method_8410().method_43128(
                                    null,
                                    p.method_23317(), p.method_23318(), p.method_23321(),
                                    class_3417.field_14792,
                                    class_3419.field_15248,
                                    10.0f, 10.0f
                            );
                            p.method_64398(class_2561.method_43470(player.method_5477().getString() + " ran out of lives!").method_27695(class_124.field_1061, class_124.field_1067));
                        }
                    }
                }
            }
        });
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            LifeManager manager = LifeManager.get(player.method_51469().method_8410());
            manager.onPlayerJoin(player);
            int lives = manager.getLives(player.method_5667());

            // A player who reconnects with no lives left sees the warning again.
            if (lives <= 0) {
                player.field_13987.method_52396(class_2561.method_43470("You have no lives remaining!").method_27692(class_124.field_1061));
            }
            UUID id = player.method_5667();
            payloadReceived.put(id, false);
            // 8 * 5 gives a delay of 40.
            Schedule.scheduleKick(player, 8 * 5);
        });
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            if (server.method_3724()) return;
            Schedule.tick(server);
        });
    }
}
