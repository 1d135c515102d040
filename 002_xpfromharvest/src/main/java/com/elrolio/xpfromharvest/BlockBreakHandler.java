/*
 * Gives players a random chance of experience when they break a block whose state appears in the
 * configured crop list, spawning the configured amount at that block's position.
 */
package com.elrolio.xpfromharvest;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class BlockBreakHandler {

    @SubscribeEvent
    public void handleBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer() == null) {
            return;
        }
        // Only the server side continues, which also keeps the later ServerLevel cast valid.
        if (event.getLevel().isClientSide()) {
            return;
        }

        BlockState brokenBlock = event.getLevel().getBlockState(event.getPos());
        Block block = brokenBlock.getBlock();
        boolean harvested = false;

        // The match uses the block state's full string form, so a list entry must equal that whole
        // string, properties included.
        if (Config.cropList.contains(brokenBlock.toString())) {
            harvested = true;
        }
        // Check if a crop was harvested
        if (harvested) {
            // Determine if an xp orb will be created
            int dropChance = event.getLevel().getRandom().nextInt(100) + 1;
            // The roll runs from 1 to 100, so a chance of 25 passes on 25 of the 100 values; 0
            // never passes and 100 always does.
            if (dropChance <= Config.chance) {
                // Spawn xp at the block
                block.popExperience((ServerLevel) event.getLevel(), event.getPos(), Config.xpAmount);
            }
        }
    }
}
