/*
 * Hooks server-side Fabric events that enforce a per-player life count kept by LifeManager and
 * that schedule a kick on every new connection. A death removes one life, and at zero or below it
 * disconnects the player and alerts everyone online, while a join turns away players already at
 * zero. Connection joins mark the player false in payloadReceived, the handshake receiver sets it
 * true, and the start-of-tick hook drives Schedule. register should run once, since every hook and
 * the payload type are registered inside it.
 */
package net.welnovel.eat.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class DeathEvents {
    /**
     * Handshake state keyed by player UUID, set to false when a connection joins and to true when
     * that player's handshake payload arrives.
     */
    public static final Map<UUID, Boolean> payloadReceived = new HashMap<>();

    public static void register() {
        // Handle Death
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_3222 player) {
                UUID uuid = player.method_5667();
                LifeManager manager = LifeManager.get(player.method_51469()); // Access LifeManager

                // Reduce life count on death
                manager.removeLife(uuid, 1);

                // The count is read after removeLife so the check sees the reduced value: a player
                // dying with 1 life drops to 0 and is disconnected, while one with 2 stays
                // connected at 1.
                int lives = manager.getLives(uuid);

                // Handling when the player has no lives left
                if (lives <= 0) {
                    MinecraftServer server = player.method_51469().method_8503(); // Access the server through the player

                    // Disconnect player for no remaining lives
                    player.field_13987.method_52396(class_2561.method_43470("You have no lives remaining!").method_27692(class_124.field_1061));

                    // Notify all online players
                    if (server != null) {
                        // Each online player gets the sound at their own position along with the
                        // chat message naming who ran out.
                        for (class_3222 p : server.method_3760().method_14571()) {
                            p.method_51469().method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                                    class_3417.field_14773, class_3419.field_15248, 10.0F, 10.0F);
                            p.method_64398(class_2561.method_43470(player.method_5477().getString() + " ran out of lives!").method_27695(class_124.field_1061, class_124.field_1067));
                        }
                    }
                }
            }
        });

        // Handle Lives on Player Join
        ServerPlayerEvents.JOIN.register(p -> {
            LifeManager manager = LifeManager.get(p.method_51469());
            // Runs before getLives so whatever onPlayerJoin sets up for this player is in place
            // for the zero check.
            manager.onPlayerJoin(p);

            int lives = manager.getLives(p.method_5667());
            if (lives <= 0) {
                p.field_13987.method_52396(class_2561.method_43470("You have no lives remaining!").method_27692(class_124.field_1061));
            }
        });
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            payloadReceived.put(player.method_5667(), false);
            // The delay handed over is 8 * 5 = 40, counted in Schedule's own unit.
            Schedule.scheduleKick(player, 8 * 5);
        });
        // A client with the mod sends the handshake on joining, which spares it the kick.
        PayloadTypeRegistry.playC2S().register(HandshakePayload.ID, HandshakePayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(HandshakePayload.ID,
                (payload, context) -> payloadReceived.put(context.player().method_5667(), true));
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            // When method_3724 returns true this tick returns early, so Schedule.tick and any
            // pending kick do not run.
            if (server.method_3724()) return;
            Schedule.tick(server);
        });
    }
}
