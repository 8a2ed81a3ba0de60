/*
 * Registers the /lives command. It gets the LifeManager for the caller's method_51469 value, reads
 * the count stored under the caller's method_5667 key, and reports that count back to the caller.
 */
package net.welnovel.eat.commands;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.welnovel.eat.item.LifeManager;

public class Lives {

    public static void initialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("lives")
                .executes(context -> {
                    class_2168 source = context.getSource();
                    class_1297 entity = source.method_9228();
                    // A source that is not a class_3222 gets a fixed feedback line and result 0.
                    if (!(entity instanceof class_3222 player)) {
                        source.method_9226(() -> class_2561.method_30163("Only players can use this command."), false);
                        return 0;
                    }

                    LifeManager lifeManager = LifeManager.get(player.method_51469());
                    int lives = lifeManager.getLives(player.method_5667());
                    // The count is inserted as is, with no singular form, so 1 reads "You have 1
                    // lives remaining." and 0 reads "You have 0 lives remaining."
                    player.method_7353(class_2561.method_30163("You have " + lives + " lives remaining."), false);
                    return 1;
                })
        ));
    }
}
