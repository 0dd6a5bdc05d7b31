/*
 * When the timber feature is on and a non-creative player is about to break a log, breaks with
 * drops every log connected to it through shared faces, up to a cap. The start block itself is
 * left for vanilla's normal break.
 */
package com.melbelio.mixin;

import com.melbelio.config.SunflowerConfig;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Block.class)
public class TreeTimberMixin {
    /**
     * The six face neighbours only, so a log touching the tree just at an edge or corner is not
     * reached.
     */
    private static final Direction[] DIRS = {Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.EAST,
        Direction.WEST, Direction.UP};

    @Inject(method = "playerWillDestroy", at = @At("HEAD"))
    private void sunflower$timber(Level level, BlockPos pos,
                                  BlockState state, Player player, CallbackInfoReturnable<BlockState> cir) {
        if (!SunflowerConfig.get().isFeatureEnabled("world.tree_timber")) return;
        // Creative players and calls without a player are skipped.
        if (player == null || player.isCreative()) return;
        if (!state.is(BlockTags.LOGS, s -> true)) return;

        fellTree(level, pos, player);
    }

    // Breadth-first walk over connected logs, breaking at most 128 besides the start block.
    private static void fellTree(Level level, BlockPos start, Player player) {
        Queue<BlockPos> queue = new ArrayDeque<>();
        // visited also records neighbours that turned out not to be logs, so each position's state
        // is read at most once.
        Set<BlockPos> visited = new HashSet<>();
        queue.add(start);
        visited.add(start);
        int count = 0;
        // count includes only broken blocks, so the walk stops after the 128th break even if logs
        // remain queued. A straight trunk of 5 logs broken at the bottom loses the 4 above.
        while (!queue.isEmpty() && count < 128) {
            BlockPos cur = queue.poll();
            // The start block is expanded from but not destroyed here.
            if (!cur.equals(start)) {
                level.destroyBlock(cur, true, player, 1);
                count++;
            }
            for (Direction d : DIRS) {
                BlockPos next = cur.relative(d);
                if (visited.add(next)) {
                    BlockState ns = level.getBlockState(next);
                    // Same always-true predicate as above: log tag membership alone decides.
                    if (ns.is(BlockTags.LOGS, s -> true)) queue.add(next);
                }
            }
        }
    }
}
