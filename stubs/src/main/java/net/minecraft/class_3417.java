// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14709 = new class_3414("field_14709");
    public static final class_3414 field_14773 = new class_3414("field_14773");
    public static final class_3414 field_15139 = new class_3414("field_15139");
}
