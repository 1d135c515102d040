package com.elrolio.xpfromharvest;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CuriosityHandler {

    /**
     * HIGHEST priority lets this run before lower-priority handlers of the same click.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void handleRightClick(PlayerInteractEvent.RightClickBlock event) {
        if(!(event.getWorld() instanceof WorldServer)){
            return;
        }

        //Sneak-clicking shows the block state string to use in the config
        if(event.getEntityPlayer().func_70093_af()){
            IBlockState foundIBlockState = event.getWorld().func_180495_p(event.getPos());
            // This is the same toString() that the crops list is compared against, so the message
            // can be copied as a config entry.
            event.getEntityPlayer().func_145747_a(new TextComponentString(foundIBlockState.toString()));
        }
    }


}
