// Stand-in for the game's world: block states by position, its entities, and a random source.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random;
    private final boolean clientSide;

    public Level(boolean clientSide, RandomSource random) {
        this.clientSide = clientSide;
        this.random = random;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir())
            blocks.remove(pos);
        else
            blocks.put(pos, state);
        // Always true and the flags are unused; the game returns false when nothing changed.
        return true;
    }

    /** Removes the block and, when asked, drops its loot where it stood. */
    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker, int maxUpdates) {
        BlockState state = getBlockState(pos);
        if (state.isAir())
            return false;
        setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        if (drop) {
            for (ItemStack stack : state.getBlock().getDrops(state))
                addFreshEntity(new ItemEntity(this, pos.getCenter(), stack));
        }
        return true;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    /** The nearest player within the distance, or null. */
    public Player getNearestPlayer(Entity from, double distance) {
        Player nearest = null;
        double best = distance * distance;
        for (Entity e : entities) {
            double d = e.distanceToSqr(from);
            // Spectators count here, and a negative distance is squared here, while in the game it
            // means no limit.
            if (e instanceof Player p && d < best) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }
}
