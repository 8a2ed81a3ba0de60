/*
 * Registers /revive <target>, which restores a player whose stored lives are zero or less by using
 * a held ModItem.REVIVE_TOTEM. All life data comes from LifeManager: getUuidForName maps names to
 * UUIDs, and lives are read and written per UUID. Tab completion offers only names whose lives are
 * at most zero. Execution checks that condition again, because any word can still be typed.
 */
package net.welnovel.eat.commands;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.welnovel.eat.item.LifeManager;
import net.welnovel.eat.item.ModItem;

public class Revive {
    public static void initialize() {
    CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
        dispatcher.register(class_2170.method_9247("revive")
                .then(class_2170.method_9244("target", StringArgumentType.word())
                        .suggests((context, builder) -> {
                            class_2168 source = context.getSource();
                            LifeManager lifeManager = LifeManager.get(source.method_9225());
                            for (String name : lifeManager.getKnownPlayerNames()) {
                                UUID uuid = lifeManager.getUuidForName(name);
                                if (lifeManager.getLives(uuid) <= 0) {
                                    builder.suggest(name);
                                }
                            }
                            return builder.buildFuture();
                        })
                        .executes(context -> {
                            class_2168 source = context.getSource();
                            class_1297 senderEntity = source.method_9228();
                            if (!(senderEntity instanceof class_3222 player)) return 0;

                            LifeManager lifeManager = LifeManager.get(player.method_51469());

                            String targetName = StringArgumentType.getString(context, "target");
                            UUID targetUuid = lifeManager.getUuidForName(targetName);

                            // A name LifeManager has never stored yields null here. The caller
                            // gets a notice and the result is 0.
                            if (targetUuid == null) {
                                player.method_7353(class_2561.method_43470("No data for player " + targetName)
                                        .method_27692(class_124.field_1061), true);
                                return 0;
                            }

                            // A living target ends the command before the held item is checked, so
                            // no totem is touched. The result is 1 in this case.
                            if (lifeManager.getLives(targetUuid) > 0) {
                                player.method_7353(class_2561.method_43470(targetName + " is already alive")
                                        .method_27692(class_124.field_1061), true);
                                return 1;
                            }

                            class_1799 held = player.method_6047();
                            // The stack from method_6047 must be REVIVE_TOTEM. Any other item
                            // gives a notice and result 0.
                            if (held.method_7909() != ModItem.REVIVE_TOTEM) {
                                player.method_7353(class_2561.method_43470("You must hold a Revive Totem")
                                        .method_27692(class_124.field_1061), true);
                                return 0;
                            }

                            // The held stack is changed only after the name, lives and item checks
                            // all pass, so a failed revive leaves the totem alone. Lives are set
                            // to a flat 3, not added, so targets at -1 and at 0 both come back
                            // with 3.
                            held.method_7934(1);
                            lifeManager.setLives(targetUuid, 3);

                            player.method_7353(class_2561.method_43470("Revived " + targetName)
                                    .method_27692(class_124.field_1060), true);
                            return 1;
                        })));
    });
}

}
