/*
 * A record with no components is the whole message: ID joins the mod's namespace with the path
 * "handshake", and method_56479 hands back that same ID, so the payload can be matched to the type
 * registered under it.
 */
package net.welnovel.eat.item;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.welnovel.eat.Indoraptor99;

/**
 * Sent by a client that has the mod when it joins, so that the server does not kick it.
 */
public record HandshakePayload() implements class_8710 {
    public static final class_8710.class_9154<HandshakePayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(Indoraptor99.MOD_ID, "handshake"));
    public static final class_9139<class_9129, HandshakePayload> CODEC = class_9139.method_56431(new HandshakePayload());

    @Override
    public class_8710.class_9154<HandshakePayload> method_56479() {
        return ID;
    }
}
