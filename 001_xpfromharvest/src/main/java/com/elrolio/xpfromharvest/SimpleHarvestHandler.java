package com.elrolio.xpfromharvest;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class SimpleHarvestHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void handleRightClick(PlayerInteractEvent.RightClickBlock event) {
        if(!(event.getWorld() instanceof WorldServer)){
            return;
        }

        World world = event.getWorld();
        BlockPos pos = event.getPos();
        IBlockState foundIBlockState = world.func_180495_p(pos);
        Block block = foundIBlockState.func_177230_c();

        //Config list check, using a string compare against the full block state
        if (Arrays.asList(ModConfig.crops).contains(foundIBlockState.toString())) {
            handleHarvest(block, world, pos, foundIBlockState, world.field_73012_v);
        }

    }

    /**
     * Runs for any listed state, whatever the player holds.
     */
    void handleHarvest(Block block, World world, BlockPos pos, IBlockState blockState, Random rand) {
        //Use the crop block's getDrops to get the crop items
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        // Drops are computed with fortune 0.
        block.getDrops(drops, world, pos, blockState, 0);

        //Spawn all drops except the first seed, which is used for replanting
        boolean foundSeed = false;
        for (ItemStack stack : drops) {
            // Only the first plantable stack is skipped, whatever its count. With no plantable
            // drop, everything spawns and the block is still reset.
            if (stack.func_77973_b() instanceof IPlantable && !foundSeed) {
                foundSeed = true;
                continue;
            }
            // Drops spawn at the block's integer corner, with no centring offset.
            EntityItem entityItem = new EntityItem(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack);
            world.func_72838_d(entityItem);
        }
        //Roll for xp drop
        if (rand.nextInt(100) + 1 <= ModConfig.chance) {
            EntityXPOrb xpOrb = new EntityXPOrb(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), ModConfig.xpAmount);
            world.func_72838_d(xpOrb);
        }

        //Reset the crop to its default state to replant it
        blockState = block.func_176223_P();
        world.func_175656_a(pos, blockState);
    }
}
