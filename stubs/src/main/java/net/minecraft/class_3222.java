// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);

    /** The same name always gives the same UUID, as on a server in offline mode. */
    public class_3222(class_3218 world, String name) { super(world, name, UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8))); }
    public void method_64398(class_2561 message) { System.out.println("[" + method_5477().getString() + "] " + message.getString()); }
    /**
     * overlay is ignored; in Minecraft, true shows the message above the hotbar.
     */
    @Override public void method_7353(class_2561 message, boolean overlay) { method_64398(message); }
    public class_3218 method_51469() { return (class_3218) world; }
}
