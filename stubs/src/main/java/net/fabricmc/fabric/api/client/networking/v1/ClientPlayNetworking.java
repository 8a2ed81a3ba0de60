// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    /** The server player whose client is running; the stand-in server sets it when that client joins. */
    public static class_3222 player;

    public static void send(class_8710 payload) {
        if (!PayloadTypeRegistry.playC2S().contains(payload.method_56479())) throw new IllegalArgumentException("Unregistered payload " + payload.method_56479().id());
        // Fabric sends over the client's connection; here the server receives it directly.
        ServerPlayNetworking.receive(payload, player);
    }
}
