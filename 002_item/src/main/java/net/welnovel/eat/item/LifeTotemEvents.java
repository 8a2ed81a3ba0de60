package net.welnovel.eat.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;

public class LifeTotemEvents extends class_1792 {
    public LifeTotemEvents(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Using this item always returns field_5812 and has no other effect.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5812;
    }
}
