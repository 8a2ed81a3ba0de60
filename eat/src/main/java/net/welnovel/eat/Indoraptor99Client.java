/*
 * Registers one callback at client start-up; each time a play connection becomes ready, it builds
 * a new HandshakePayload and sends it to the server through Fabric's client networking.
 */
package net.welnovel.eat;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.welnovel.eat.item.HandshakePayload;

/**
 * Client entry point: tells the server on joining that this client has the mod.
 */
public class Indoraptor99Client implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> ClientPlayNetworking.send(new HandshakePayload()));
    }
}
