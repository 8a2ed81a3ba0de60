// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.UUID;

public class class_1309 extends class_1297 {
    public class_1799 mainHand = new class_1799(null, 0);

    public class_1309(class_1937 world, String name, UUID uuid) { super(world, name, uuid); }
    /**
     * Ignores the hand argument, unlike Minecraft, which returns that hand's stack.
     */
    public class_1799 method_5998(class_1268 hand) { return mainHand; }
    public class_1799 method_6047() { return mainHand; }
}
