// Stand-in for Minecraft's GameTestHelper: a failed check throws.
package net.minecraft.gametest.framework;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;

public class GameTestHelper {
    private final ServerLevel level;
    public boolean succeeded;
    public GameTestHelper(ServerLevel level) { this.level = level; }
    public ServerLevel getLevel() { return level; }
    public void succeed() { succeeded = true; }
    public void assertTrue(boolean condition, String message) { if (!condition) throw new IllegalStateException(message); }

    /**
     * Takes pos as an absolute position; Minecraft's helper takes it relative to the test
     * structure.
     */
    public void assertItemEntityCountIs(Item item, BlockPos pos, double range, int count) {
        long found = level.entities.stream().filter(e -> e instanceof ItemEntity drop && drop.getItem().getItem() == item
                && drop.distanceToSqr(pos.getX(), pos.getY(), pos.getZ()) <= range * range).count();
        assertTrue(found == count, "Expected " + count + " " + item + ", found " + found);
    }
}
