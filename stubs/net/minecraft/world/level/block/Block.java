// Stand-in for the game's block: its tags, its default state and the item it drops.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {

    private final Set<TagKey<Block>> tags;
    private final Item item = new Item();
    private BlockState defaultState = new BlockState(this, Map.of());

    @SafeVarargs
    public Block(TagKey<Block>... tags) {
        this.tags = Set.of(tags);
    }

    public Set<TagKey<Block>> tags() {
        return tags;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    protected void registerDefaultState(BlockState state) {
        defaultState = state;
    }

    public Item asItem() {
        return item;
    }

    public List<ItemStack> getDrops(BlockState state) {
        // Always one of its own item; the game rolls the block's loot table.
        return List.of(new ItemStack(item));
    }

    /** Called as a player starts to break the block, before it goes. */
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        return state;
    }
}
