// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class PlayerInteractEvent extends net.neoforged.bus.api.Event {
    private final Player player;
    private final Level level;
    private final BlockPos pos;
    /**
     * The level is passed in and stored separately here, whereas NeoForge takes it from the
     * player.
     */
    PlayerInteractEvent(Player player, Level level, BlockPos pos) { this.player = player; this.level = level; this.pos = pos; }
    public Player getEntity() { return player; }
    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }

    public static class RightClickBlock extends PlayerInteractEvent implements net.neoforged.bus.api.ICancellableEvent {
        public RightClickBlock(Player player, Level level, BlockPos pos) { super(player, level, pos); }
    }
}
