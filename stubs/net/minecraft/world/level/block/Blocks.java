// Stand-in for Minecraft's Blocks: those the tries use.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    private static final Map<String, Block> BY_ID = new HashMap<>();
    public static final Block AIR = add(new Block("minecraft:air", "")),
            WHEAT = add(new CropBlock("minecraft:wheat", Items.WHEAT, Items.WHEAT_SEEDS)),
            CARROTS = add(new CropBlock("minecraft:carrots", Items.CARROT)),
            SWEET_BERRY_BUSH = add(new Block("minecraft:sweet_berry_bush", "age=0", Items.SWEET_BERRIES));
    private static Block add(Block block) { BY_ID.put(block.id, block); return block; }

    /** Reads a state such as "minecraft:wheat[age=7]"; an unknown id makes a block with no drops. */
    public static BlockState parse(String text) {
        String[] parts = text.split("[\\[\\]]");
        Block block = BY_ID.computeIfAbsent(parts[0], id -> new Block(id, ""));
        return parts.length == 1 ? block.defaultBlockState() : block.state(parts[1]);
    }
}
