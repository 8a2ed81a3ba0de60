/*
 * Registers the /l command, which sends a message to whoever the caller last messaged.
 * MessageManager.getLast supplies that partner. After both sides get their formatted line, the
 * command updates MessageManager: the target's reply entry becomes the caller, and the caller's
 * last entry stays the target. The /m command writes the same two entries, so the two commands
 * share this state.
 */
package net.welnovel.eat.commands;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.welnovel.eat.item.MessageManager;

public class Last {
    public static void initialize()
    {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247("l")
                        .then(class_2170.method_9244("message", StringArgumentType.greedyString())
                                .executes(ctx ->{
                                    class_2168 source = ctx.getSource();
                                    class_1297 entity = source.method_9228();
                                    // A source whose entity is not a class_3222, such as a
                                    // console, ends with result 0 and gets no feedback text.
                                    if (!(entity instanceof class_3222 player)) {
                                        return 0;
                                    }
                                    class_3222 target = MessageManager.getLast(player);
                                    // With no recorded partner, the caller gets "Player not
                                    // found." styled with class_124.field_1061. The result is
                                    // still 1.
                                    if(target == null) {
                                        player.method_64398(class_2561.method_43470("Player not found.").method_27692(class_124.field_1061));
                                        return 1;
                                    }
                                    // greedyString takes the rest of the input, spaces included,
                                    // so "/l see you soon" yields "see you soon".
                                    String message = StringArgumentType.getString(ctx, "message");

                                    player.method_64398(class_2561.method_43470("You -> " + target.method_5476().getString() + " | ").method_27692(class_124.field_1075)
                                            .method_10852(class_2561.method_43470(message).method_27692(class_124.field_1068)));
                                    target.method_64398(class_2561.method_43470(player.method_5476().getString() + " -> You | ").method_27692(class_124.field_1075)
                                            .method_10852(class_2561.method_43470(message).method_27692(class_124.field_1068)));

                                    // Both entries are written only after the lines are sent.
                                    // setLast stores the same target that getLast just returned,
                                    // so the next /l from this caller goes to the same player.
                                    MessageManager.setReply(target, player);

                                    MessageManager.setLast(player, target);

                                    return 1;
                                }))));
    }
}
