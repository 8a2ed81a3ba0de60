/*
 * Registers an "r" command that sends the rest of the line to whoever is stored as the caller's
 * reply target in MessageManager. Both players see the message in the same colored "You -> name |
 * text" and "name -> You | text" form that m and l use. Afterwards the recipient's reply target
 * and the caller's last target are both updated, so later r and l calls on either side follow this
 * exchange.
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

public class Reply {
    public static void initialize()
    {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247("r")
                        .then(class_2170.method_9244("message", StringArgumentType.greedyString())
                                .executes(ctx ->{
                                    class_2168 source = ctx.getSource();
                                    class_1297 entity = source.method_9228();
                                    // A source whose entity is not a class_3222 returns 0 with no
                                    // feedback, the same as in m and l.
                                    if (!(entity instanceof class_3222 player)) {
                                        return 0;
                                    }
                                    // The reply target is whoever last messaged this player
                                    // through m, l or r.
                                    class_3222 target = MessageManager.getReply(player);
                                    String message = StringArgumentType.getString(ctx, "message");
                                    // The error still returns 1, so the command counts as handled
                                    // even though nothing was sent.
                                    if(target == null)
                                    {
                                        player.method_64398(class_2561.method_43470("Player not found.").method_27692(class_124.field_1061));
                                        return 1;
                                    }

                                    // The sender's echo uses the target's method_5476 name, and
                                    // the target's copy uses the sender's, so each side sees the
                                    // other's name.
                                    player.method_64398(class_2561.method_43470("You -> " + target.method_5476().getString() + " | ").method_27692(class_124.field_1075)
                                            .method_10852(class_2561.method_43470(message).method_27692(class_124.field_1068)));
                                    target.method_64398(class_2561.method_43470(player.method_5476().getString() + " -> You | ").method_27692(class_124.field_1075)
                                            .method_10852(class_2561.method_43470(message).method_27692(class_124.field_1068)));

                                    // The player answered now gets the reply target, which keeps
                                    // an exchange going both ways; the sender's own reply target
                                    // is left as it was.
                                    MessageManager.setReply(target, player);

                                    // Setting the last target here means a reply also redirects
                                    // "l". For example, if A replies to B, A's next "l" goes to B,
                                    // and B's next "r" comes back to A.
                                    MessageManager.setLast(player, target);

                                    return 1;
                                }))));
    }
}
