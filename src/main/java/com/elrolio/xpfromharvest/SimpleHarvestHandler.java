package com.elrolio.xpfromharvest;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class SimpleHarvestHandler {

    static void init() {
        NeoForge.EVENT_BUS.register(new SimpleHarvestHandler());
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void handleRightClick(PlayerInteractEvent.RightClickBlock event) {
        if(!(event.getLevel() instanceof ServerLevel)){
            return;
        }

        ServerLevel world = (ServerLevel) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState foundBlockState = world.getBlockState(pos);
        Block block = foundBlockState.getBlock();

        //Config list check, using a string compare against the full block state
        if (Config.matches(Config.cropList, foundBlockState.toString())) {
            handleHarvest(block, world, pos, foundBlockState, world.getRandom());
            event.setCanceled(true);
        }

    }

    /**
     * Runs for any listed state, whatever the player holds.
     */
    void handleHarvest(Block block, ServerLevel world, BlockPos pos, BlockState blockState, RandomSource rand) {
        //Use the crop block's getDrops to get the crop items
        List<ItemStack> drops = Block.getDrops(blockState, world, pos, null);
        // Drops are computed with fortune 0.

        //Spawn all drops except the first seed, which is used for replanting
        boolean foundSeed = false;
        for (ItemStack stack : drops) {
            // Only the first plantable stack is skipped, whatever its count. With no plantable
            // drop, everything spawns and the block is still reset.
            if (stack.getItem() instanceof BlockItem && !foundSeed) {
                foundSeed = true;
                continue;
            }
            // Drops spawn at the block's integer corner, with no centring offset.
            ItemEntity entityItem = new ItemEntity(world, pos.getX(), pos.getY(), pos.getZ(), stack);
            world.addFreshEntity(entityItem);
        }
        //Roll for xp drop
        if (rand.nextInt(100) + 1 <= Config.chance) {
            ExperienceOrb xpOrb = new ExperienceOrb(world, pos.getX(), pos.getY(), pos.getZ(), Config.xpAmount);
            world.addFreshEntity(xpOrb);
        }

        //Reset the crop to its default state to replant it
        blockState = block.defaultBlockState();
        world.setBlockAndUpdate(pos, blockState);
    }
}
