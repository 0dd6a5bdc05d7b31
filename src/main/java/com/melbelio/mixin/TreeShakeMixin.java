/*
 * On the server, when a player jumps while crouching or holding shift, looks for a log in the
 * column in front of them. It then destroys, with drops, up to two randomly chosen non-persistent
 * leaf blocks touching the first log found.
 */
package com.melbelio.mixin;

import com.melbelio.config.SunflowerConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class TreeShakeMixin {
    @Inject(method = "jumpFromGround", at = @At("HEAD"))
    private void sunflower$treeShake(CallbackInfo ci) {
        // The hook sits on every living entity's jump, so all non-players leave here.
        if (!((Object) this instanceof Player player)) return;
        if (!SunflowerConfig.get().isFeatureEnabled("world.tree_shake")) return;
        if (!player.isCrouching() && !player.isShiftKeyDown()) return;

        Level level = player.level();
        // Block changes run on the server only.
        if (level.isClientSide()) return;

        Direction facing = player.getDirection();
        // The column is one block ahead in the facing direction and starts one below the feet, so
        // dy 0 to 5 covers heights -1 to +4.
        BlockPos look = player.blockPosition()
            .offset(facing.getStepX(), 0, facing.getStepZ())
            .offset(0, -1, 0);
        for (int dy = 0; dy < 6; dy++) {
            BlockPos p = look.offset(0, dy, 0);
            BlockState s = level.getBlockState(p);
            // The predicate accepts any state, so the tag alone decides; the break below makes the
            // first log found the only one shaken.
            if (!s.is(BlockTags.LOGS, x -> true)) continue;
            // drop nearby leaves
            for (int i = 0; i < 2; i++) {
                // Picks among all six directions with repeats possible, so at most two leaves are
                // removed and often fewer.
                Direction dir = Direction.values()[level.getRandom().nextInt(6)];
                BlockPos leafPos = p.relative(dir);
                BlockState leaf = level.getBlockState(leafPos);
                if (leaf.is(BlockTags.LEAVES, x -> true)
                    && !leaf.getValue(LeavesBlock.PERSISTENT)) {
                    level.destroyBlock(leafPos, true, player, 1);
                }
            }
            break;
        }
    }
}
