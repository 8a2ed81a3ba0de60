/*
 * register makes a key in the mod's namespace, gives the factory fresh settings that hold that
 * key, and adds the resulting item to the registry under the same key, returning it for the static
 * fields. LIFE_TOTEM is made by LifeTotemEvents's constructor, REVIVE_TOTEM by class_1792's own
 * constructor.
 */
package net.welnovel.eat.item;

import java.util.function.Function;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.welnovel.eat.Indoraptor99;

/**
 * The mod's two totems, registered in the item registry when this class loads.
 */
public class ModItem {
    public static final class_1792 LIFE_TOTEM = register("life_totem", LifeTotemEvents::new);
    public static final class_1792 REVIVE_TOTEM = register("revive_totem", class_1792::new);

    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(Indoraptor99.MOD_ID, name));
        // Since 1.21.2 an item's settings must carry its registry key.
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(new class_1792.class_1793().method_63686(key)));
    }

    /** Loading this class registers the items above. */
    public static void initialize() {
    }
}
