// Stand-in for Minecraft's CropBlock.
package net.minecraft.world.level.block;

public class CropBlock extends Block {
    CropBlock(String id, net.minecraft.world.item.Item... drops) { super(id, "age=0", drops); }
    /**
     * Takes any age; Minecraft throws outside 0..7.
     */
    public net.minecraft.world.level.block.state.BlockState getStateForAge(int age) { return state("age=" + age); }
}
