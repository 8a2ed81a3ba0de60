// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    public class_1657(class_1937 world, String name, UUID uuid) { super(world, name, uuid); }
    public abstract void method_7353(class_2561 message, boolean overlay);
}
