// Stand-in for Minecraft's Level: block states by position.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random = RandomSource.create();
    private final boolean clientSide;
    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public RandomSource getRandom() { return random; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * Stores the state only, with no neighbour updates, unlike the game.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
}
