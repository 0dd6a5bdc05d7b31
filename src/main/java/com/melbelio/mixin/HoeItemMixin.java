package com.melbelio.mixin;

import com.mojang.datafixers.util.Pair;
import com.melbelio.config.SunflowerConfig;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HoeItem.class)
public class HoeItemMixin {

    /**
     * Runs at every return of vanilla's {@code HoeItem#useOn}; TAIL would catch only the last
     * one, where the tilling check has refused.
     * When the 3x3 Till Radius feature is on and the click itself consumed the action,
     * every other tillable block in the 3x3 neighbourhood is tilled too.
     */
    @Inject(method = "useOn", at = @At("RETURN"))
    private void sunflower$till3x3(UseOnContext ctx, CallbackInfoReturnable<InteractionResult> cir) {
        if (!SunflowerConfig.get().isFeatureEnabled("world.till_radius")) return;
        Player player = ctx.getPlayer();
        // Neighbour contexts are built from the player, so a use without a player tills only the
        // clicked block.
        if (player == null) return;

        InteractionResult result = cir.getReturnValue();
        // Neighbours are tilled only when the centre click itself succeeded.
        if (result == null || !result.consumesAction()) return;
        Level level = ctx.getLevel();
        BlockPos center = ctx.getClickedPos();
        InteractionHand hand = ctx.getHand();

        // Covers only the clicked block's Y level. Blocks above or below are never touched.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue; // center already tilled by vanilla
                tillNeighbor(level, player, hand, center.offset(dx, 0, dz));
            }
        }
    }

    /**
     * Uses the block's own vanilla tilling entry, and blocks without one are skipped. The
     * predicate decides whether tilling is allowed, and the consumer performs it.
     */
    private static void tillNeighbor(Level level, Player player, InteractionHand hand, BlockPos pos) {
        Block block = level.getBlockState(pos).getBlock();
        Pair<Predicate<UseOnContext>, Consumer<UseOnContext>> pair =
            HoeItemAccessor.sunflower$getTILLABLES().get(block);
        if (pair == null) return;

        // Mimic the raycast vanilla would produce from a face click on the block top.
        UseOnContext neighborCtx = new UseOnContext(player, hand,
            new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
        // Each neighbour is checked on its own, so a blocked neighbour is skipped while the others
        // are still tilled.
        if (pair.getFirst().test(neighborCtx)) {
            pair.getSecond().accept(neighborCtx);
        }
    }
}
