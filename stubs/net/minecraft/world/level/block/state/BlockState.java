// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

public record BlockState(net.minecraft.world.level.block.Block getBlock, String properties) {
    public String toString() { return getBlock + (properties.isEmpty() ? "" : "[" + properties + "]"); }
}
