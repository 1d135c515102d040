// Stand-in for Minecraft's BlockItem, such as a seed.
package net.minecraft.world.item;

public class BlockItem extends Item {
    public BlockItem(String id) { super(id); }
}
