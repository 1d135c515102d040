package com.elrolio.xpfromharvest;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Grants experience for right-clicking blocks on the gather list. The check runs
 * later on the server thread and only rewards if the click changed the block.
 */
public class GatherHandler {
    private static final Set<BlockPos> pending = new HashSet<>();

    static void init() {
        NeoForge.EVENT_BUS.register(new GatherHandler());
    }

    /**
     * Highest priority reads the block state before other handlers act on the click.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void handleRightClick(PlayerInteractEvent.RightClickBlock event) {
        if (event.getEntity() == null || event.getLevel().isClientSide() || event.getEntity().isSpectator()) return;
        ServerLevel world = (ServerLevel)(Object)event.getLevel();

        BlockPos pos = event.getPos();
        BlockState state = world.getBlockState(pos);
        if (!Config.matches(Config.gatherList, state.toString())) return;
        // Positions are keyed without the level, so the same coordinates in another level are also
        // skipped while a check is pending.
        if (!pending.add(pos)) return; // at most one scheduled check per position at a time

        // Deferred so the check sees the block after the interaction has been processed.
        world.getServer().execute(() -> {
            try {
                // Only reward if the interaction actually changed the block.
                if (world.getBlockState(pos) == state) return;
                if ((world.getRandom().nextInt(100) + 1) <= Config.chance)
                    state.getBlock().popExperience(world, pos, (int)Config.xpAmount);
            } finally {
                // Cleared even if the reward throws, so the position can be checked again.
                pending.remove(pos);
            }
        });
    }
}
