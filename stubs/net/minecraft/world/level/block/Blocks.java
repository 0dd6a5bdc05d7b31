// Stand-in for the game's block registry: the blocks the mod's jobs touch.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block DIRT = new Block();
    public static final Block FARMLAND = new Block();
    public static final Block OAK_LOG = new Block(BlockTags.LOGS);
    public static final Block OAK_LEAVES = new LeavesBlock();
    public static final CropBlock WHEAT = new CropBlock();

    private Blocks() {}
}
