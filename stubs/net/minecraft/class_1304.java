// Stand-in for Minecraft 1.16.5: EquipmentSlot (MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD).
package net.minecraft;

public enum class_1304 {
    field_6173("mainhand"), field_6171("offhand"), field_6166("feet"), field_6172("legs"), field_6174("chest"), field_6169("head");

    public final String slotName;

    class_1304(String slotName) { this.slotName = slotName; }

    @Override public String toString() { return slotName; }
}
