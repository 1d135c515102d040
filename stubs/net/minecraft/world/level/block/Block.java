// Stand-in for Minecraft's Block: one BlockState for each property string.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    final String id;
    private final String defaultProperties;
    private final Item[] drops;
    private final Map<String, BlockState> states = new HashMap<>();
    Block(String id, String defaultProperties, Item... drops) { this.id = id; this.defaultProperties = defaultProperties; this.drops = drops; }
    BlockState state(String properties) { return states.computeIfAbsent(properties, p -> new BlockState(this, p)); }
    public BlockState defaultBlockState() { return state(defaultProperties); }
    public String toString() { return "Block{" + id + "}"; }

    /**
     * Ignores level, position and block entity and gives one of each listed item; the game rolls
     * loot tables instead.
     */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, Object blockEntity) {
        return Arrays.stream(state.getBlock().drops).map(item -> new ItemStack(item, 1)).toList();
    }

    public void popExperience(ServerLevel level, BlockPos pos, int amount) {
        if (amount > 0) level.addFreshEntity(new ExperienceOrb(level, pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5, amount));
    }
}
