// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item getItem, int count) {
    public String toString() { return getItem + " " + count; }
}
