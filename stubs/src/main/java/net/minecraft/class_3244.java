// Stand-in for Minecraft's ServerPlayNetworkHandler.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;

    public class_3244(class_3222 player) { this.player = player; }
    public class_3222 method_32311() { return player; }

    public void method_52396(class_2561 reason) {
        if (player.method_5682().method_3760().method_14571().remove(player)) {
            System.out.println("[" + player.method_5477().getString() + "] disconnected: " + reason.getString());
        }
    }
}
