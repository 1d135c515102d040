/*
 * Gives experience when a player breaks a crop on the server: the block's state string must match
 * the crop list, then a percentage roll against Config.chance drops Config.xpAmount at that
 * position.
 */
package com.elrolio.xpfromharvest;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

public class BlockBreakHandler {
    @SubscribeEvent public void handleBlockBreak(BreakBlockEvent event) {
        if (event.getPlayer() == null || event.getLevel().isClientSide()) return;
        BlockState state = event.getLevel().getBlockState(event.getPos());
        Block block = state.getBlock();
        boolean harvest = false;
        if (Config.matches(Config.cropList, state.toString())) harvest = true;
        if (harvest) {
            // A roll of 1 to 100 means a chance of 30 passes on rolls 1 through 30; 0 never
            // passes.
            if ((event.getLevel().getRandom().nextInt(100) + 1) <= Config.chance)
                block.popExperience((ServerLevel)(Object)event.getLevel(), event.getPos(), (int)Config.xpAmount);
        }
    }
}
