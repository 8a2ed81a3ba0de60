/*
 * Registers /version, which sends its source the fixed text "HunterSMP v1.0.4" through
 * method_45068 and always returns 1. The text is a literal, so it changes only when this code
 * does.
 */
package net.welnovel.eat.commands;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class Version {
    public static void initialize()
    {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, registrationEnvironment) ->
                dispatcher.register(class_2170.method_9247("version")
                        .executes(ctx ->{
                            ctx.getSource().method_45068(class_2561.method_43470("HunterSMP v1.0.4"));
                            return 1;
                        })));
    }
}
