// Stand-in for the game's block tags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/**
 * Only these two of the game's tags.
 */
public final class BlockTags {
    public static final TagKey<Block> LOGS = new TagKey<>("minecraft:logs");
    public static final TagKey<Block> LEAVES = new TagKey<>("minecraft:leaves");

    private BlockTags() {}
}
