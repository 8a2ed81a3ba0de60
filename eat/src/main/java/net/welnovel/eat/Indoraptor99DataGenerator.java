/*
 * Fabric data-generation entry point: it creates one pack and adds ModModelProvider to it, so that
 * provider supplies the generated model files when data generation runs.
 */
package net.welnovel.eat;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.welnovel.eat.datagen.ModModelProvider;

public class Indoraptor99DataGenerator implements DataGeneratorEntrypoint {

    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(ModModelProvider::new);
    }
}
