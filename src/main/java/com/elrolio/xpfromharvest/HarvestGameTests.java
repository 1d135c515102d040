/*
 * A single game test runs SimpleHarvestHandler.handleHarvest directly on fully grown wheat in the
 * test level. It then checks the result through the helper's block and item-entity assertions.
 */
package com.elrolio.xpfromharvest;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

/** The mod's game tests, registered by GameTestRegistration. */
public class HarvestGameTests {
    /** A right-click harvest drops the crop, keeps back its first seed stack and replants. */
    @GameTest
    public static void harvestReplantsGrownCrop(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        BlockPos pos = new BlockPos(0, 1, 0);
        BlockState grown = ((CropBlock) Blocks.WHEAT).getStateForAge(7);
        level.setBlockAndUpdate(pos, grown);
        new SimpleHarvestHandler().handleHarvest(Blocks.WHEAT, level, pos, grown, level.getRandom());
        // Identity comparison, so the block must be exactly wheat's default state, age 0.
        helper.assertTrue(level.getBlockState(pos) == Blocks.WHEAT.defaultBlockState(), "Crop was not replanted");
        // Within range 1 of pos there must be exactly one wheat item and no seed item.
        helper.assertItemEntityCountIs(Items.WHEAT, pos, 1, 1);
        helper.assertItemEntityCountIs(Items.WHEAT_SEEDS, pos, 1, 0);
        helper.succeed();
    }
}
