/*
 * Two Forge event listeners reward crop harvesting, and both return early for a null player or a
 * client-side world. Breaking a BlockCrops whose state passes func_185525_y calls func_180637_b on
 * it with an amount of 1. Right-clicking such a crop, at highest priority, spawns its drops minus
 * the first IPlantable stack, then spawns one XP orb worth 1 and resets the block to its default
 * state in place.
 */
package com.elrolio.xpfromharvest;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class HarvestHandler {
	@SubscribeEvent
	public void handleHarvest(BlockEvent.BreakEvent e) {
		//ignore non players and clientside
		if (e.getPlayer() == null || e.getPlayer().field_70170_p.field_72995_K) return;
		Block block = e.getState().func_177230_c();
		// only fully grown crops give xp when broken
		if (block instanceof BlockCrops) {
			IBlockState state = e.getWorld().func_180495_p(e.getPos());
			BlockCrops farm = (BlockCrops) block;
		    if (farm.func_185525_y(state)) {
				block.func_180637_b(e.getWorld(), e.getPos(), 1);
			}
		}
	}
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void handleRightClick(PlayerInteractEvent.RightClickBlock e) {
		if (e.getEntityPlayer() == null || e.getEntityPlayer().field_70170_p.field_72995_K) return;
		World world = e.getWorld();
		IBlockState state = world.func_180495_p(e.getPos());
		Block block = state.func_177230_c();
		BlockPos pos = e.getPos();
		if (block instanceof BlockCrops) {
			BlockCrops crop = (BlockCrops)block;
			if (!crop.func_185525_y(state)) return;//only harvest mature crops
			NonNullList<ItemStack> drops = NonNullList.func_191196_a();//gather up all the drops
			// Fortune 0 is passed, so the drop count does not depend on the player's tool.
			block.getDrops(drops, world, pos, state, 0);
			//drop the items, keeping back one seed for replanting
			boolean plantDropped = false;
			// The whole first IPlantable stack is withheld, not one item from it; with two seed
			// stacks, the second still spawns.
			for (ItemStack drop: drops) {
				if (drop.func_77973_b() instanceof IPlantable && !plantDropped){
					plantDropped=true;
					continue;
				}
				// Items spawn at the block's integer corner coordinates, not at its centre.
				EntityItem dropEntity = new EntityItem(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), drop);
				world.func_72838_d(dropEntity);
			}
			//drop the exp
			EntityXPOrb orbs = new EntityXPOrb(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1);
			world.func_72838_d(orbs);
			// Replacing the mature state means a second right-click fails the maturity check until
			// the crop grows again.
			state = block.func_176223_P();//crop at its initial growth stage
			world.func_175656_a(pos, state);//replant the crop
		}
	}
}
