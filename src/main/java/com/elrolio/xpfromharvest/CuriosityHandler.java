/*
 * Echoes a block's full state string to a sneaking player who right-clicks it on the server, so
 * the player can copy it into the config. The handler does nothing until init registers it on the
 * NeoForge event bus.
 */
package com.elrolio.xpfromharvest;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class CuriosityHandler {

    static void init() {
        // The handler method is an instance method, so an instance must be registered.
        NeoForge.EVENT_BUS.register(new CuriosityHandler());
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void handleRightClick(PlayerInteractEvent.RightClickBlock event) {
        // Client-side copies of the event stop here, so only the server sends the message.
        if(!(event.getLevel() instanceof ServerLevel)){
            return;
        }

        //Sneak-clicking shows the block state string to use in the config
        if(event.getEntity().isShiftKeyDown()){
            BlockState foundBlockState = event.getLevel().getBlockState(event.getPos());
            // The event is not canceled, so other right-click handling still runs.
            event.getEntity().sendSystemMessage(Component.literal(foundBlockState.toString()));
        }
    }


}
