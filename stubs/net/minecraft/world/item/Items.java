// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    /**
     * SWEET_BERRIES is a BlockItem in Minecraft.
     */
    public static final Item WHEAT = new Item("minecraft:wheat"), WHEAT_SEEDS = new BlockItem("minecraft:wheat_seeds"),
            CARROT = new BlockItem("minecraft:carrot"), SWEET_BERRIES = new Item("minecraft:sweet_berries");
}
