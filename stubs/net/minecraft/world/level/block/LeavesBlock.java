// Stand-in for the game's leaves: natural unless placed by a player (persistent).
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class LeavesBlock extends Block {
    public static final BooleanProperty PERSISTENT = new BooleanProperty("persistent");

    public LeavesBlock() {
        super(BlockTags.LEAVES);
        // The game's leaves also track distance and waterlogging.
        registerDefaultState(defaultBlockState().setValue(PERSISTENT, false));
    }
}
