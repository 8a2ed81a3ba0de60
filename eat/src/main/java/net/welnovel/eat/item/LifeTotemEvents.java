package net.welnovel.eat.item;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * A usable item that adds one life per use, up to a cap of 6.
 */
public class LifeTotemEvents extends class_1792 {

    public LifeTotemEvents(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {

        // Server-side players only; on the client nothing happens and the call still returns
        // class_1269.field_5812.
        if (!world.method_8608() && user instanceof class_3222 p) {
            class_1799 stack = p.method_5998(hand);
            UUID uuid = p.method_5667();
            // The cast relies on a non-client world always being a class_3218.
            LifeManager manager = LifeManager.get((class_3218) world);
            int currentLives = manager.getLives(uuid);

            // Prevent player from using totem if life limit (6) is reached, with messages
            if (currentLives >= 6) {
                world.method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                        class_3417.field_15139, class_3419.field_15248, 1.0f, 1.0f);  // Play sound for failure

                p.method_7353(class_2561.method_43470("You have reached the maximum limit of lives!").method_27692(class_124.field_1061), true);

                return class_1269.field_5811;  // Pass without using the totem
            }
            // If player has less than 6 lives, use the totem and add life
            stack.method_7934(1);  // Consume totem
            world.method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                    class_3417.field_14709, class_3419.field_15248, 1.0f, 1.0f);

            // The totem is consumed before the life is added.
            manager.addLife(uuid, 1);  // Add a life to the player's count
        }

        return class_1269.field_5812;
    }
}
