// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    private final ItemStack stack;
    /**
     * Ignores the level and sets no random motion.
     */
    public ItemEntity(net.minecraft.world.level.Level level, double x, double y, double z, ItemStack stack) { super(x, y, z); this.stack = stack; }
    public ItemStack getItem() { return stack; }
    public String toString() { return "item " + stack + " " + at(); }
}
