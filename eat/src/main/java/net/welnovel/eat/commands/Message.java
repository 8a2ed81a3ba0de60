/*
 * Registers /m <recipient> <message>, which delivers a message to a chosen entity and records the
 * pair in MessageManager. class_2186.method_9305 parses the recipient, method_9313 resolves it,
 * and the rest of the input becomes the message. Both ends get lines in the same format as /l, and
 * the same setReply and setLast updates follow. A later /l from the sender therefore goes to this
 * recipient.
 */
package net.welnovel.eat.commands;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.welnovel.eat.item.MessageManager;

public class Message {
    public static void initialize()
    {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(class_2170.method_9247("m")
                    .then(class_2170.method_9244("recipient", class_2186.method_9305())
                            .then(class_2170.method_9244("message", StringArgumentType.greedyString())
                                    .executes(ctx ->{
                                        class_2168 source = ctx.getSource();
                                        class_1297 entity = source.method_9228();
                                        // A sender that is not a class_3222 gets result 0 and no
                                        // text.
                                        if (!(entity instanceof class_3222 player)) {
                                            return 0;
                                        }
                                        class_1297 recipient = class_2186.method_9313(ctx, "recipient");
                                        // The recipient must also be a class_3222. Otherwise the
                                        // command returns 0, sends nothing and leaves
                                        // MessageManager unchanged.
                                        if (!(recipient instanceof class_3222 target)) {
                                            return 0;
                                        }
                                        String message = StringArgumentType.getString(ctx, "message");

                                        player.method_64398(class_2561.method_43470("You -> " + target.method_5476().getString() + " | ").method_27692(class_124.field_1075)
                                                .method_10852(class_2561.method_43470(message).method_27692(class_124.field_1068)));
                                        target.method_64398(class_2561.method_43470(player.method_5476().getString() + " -> You | ").method_27692(class_124.field_1075)
                                                .method_10852(class_2561.method_43470(message).method_27692(class_124.field_1068)));

                                        // Recorded only after both lines are sent. For example,
                                        // after A runs "/m B hi", B's reply entry is A and A's
                                        // last entry is B, so "/l" from A goes to B.
                                        MessageManager.setReply(target, player);

                                        MessageManager.setLast(player, target);

                                        return 1;
                                    })))));
    }
}
