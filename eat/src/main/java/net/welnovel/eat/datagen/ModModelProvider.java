/*
 * Generates model data for the mod. It emits no block state models, and it emits item models for
 * the two totem items, both built from the same class_4943 template constant.
 */
package net.welnovel.eat.datagen;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;
import net.welnovel.eat.item.ModItem;

public class ModModelProvider extends FabricModelProvider {
    public ModModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Each totem is listed separately, so an item added to ModItem gets no generated model
        // unless it gets its own call here.
        itemModelGenerator.method_65442(ModItem.LIFE_TOTEM, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItem.REVIVE_TOTEM, class_4943.field_22938);
    }

}
