/*
 * Lets a player harvest a fully grown crop through the no-item use path on the server, breaking it
 * with drops and, when auto-replant is also on, putting the same crop back at age zero. Once it
 * harvests, it sets CONSUME, which ends vanilla's handling of that click.
 */
package com.melbelio.mixin;

import com.melbelio.config.SunflowerConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.class)
public class CropHarvestMixin {
    @Inject(method = "useWithoutItem", at = @At("HEAD"), cancellable = true)
    private void sunflower$rightClickHarvest(BlockState state, Level level, BlockPos pos,
        Player player, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
        // Only the server changes blocks; on the client the call falls through to vanilla.
        if (level.isClientSide()) return;
        Block block = state.getBlock();
        if (!(block instanceof CropBlock crop)) return;
        // A click on any face except the bottom is accepted.
        if (hit.getDirection() != Direction.UP && hit.getDirection() != Direction.SOUTH
            && hit.getDirection() != Direction.NORTH
            && hit.getDirection() != Direction.EAST
            && hit.getDirection() != Direction.WEST) return;
        if (!SunflowerConfig.get().isFeatureEnabled("world.grass_harvest")) return;
        IntegerProperty ageProp = ((CropBlockAccessor) crop).sunflower$getAgeProperty();
        // The age is read with the crop's own property and compared with its own getMaxAge, so
        // crops with other maximums work the same way; age 6 of 7 returns here.
        if (state.getValue(ageProp) < crop.getMaxAge()) return; // only when fully grown

        // Breaking with drops on spawns the crop's loot, with the player as the breaking entity.
        level.destroyBlock(pos, true, player, 1);
        if (SunflowerConfig.get().isFeatureEnabled("world.auto_replant")) {
            // Runs after the break, so the position is already empty; flag 3 updates neighbours
            // and sends the change to clients.
            level.setBlock(pos, crop.getStateForAge(0), 3);
        }
        // The early returns above leave cir untouched, so in those cases vanilla runs normally.
        cir.setReturnValue(InteractionResult.CONSUME);
    }
}
