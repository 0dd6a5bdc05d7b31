/*
 * Holds two independent experience-orb tweaks. Each tick, an orb near a non-spectating player gets
 * its velocity replaced so it flies toward that player. The amount getValue reports is raised by
 * half, and by at least one point.
 */
package com.melbelio.mixin;

import com.melbelio.config.SunflowerConfig;

import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ExperienceOrb.class)
public class ExperienceOrbMixin {
    private static final double MAGNET_RADIUS = 16.0;
    private static final double CATCH_RADIUS = 2.5;

    /**
     * At HEAD, so vanilla's movement for this tick starts from the velocity set here.
     */
    @Inject(method = "tick()V", at = @At("HEAD"))
    private void sunflower$pullTowardPlayer(CallbackInfo ci) {
        if (!SunflowerConfig.get().isFeatureEnabled("world.xp_grab")) return;

        ExperienceOrb self = (ExperienceOrb) (Object) this;
        Level level = self.level();
        if (level == null) return;

        // Nearest player within MAGNET_RADIUS; null when none is that close.
        Player player = level.getNearestPlayer(self, MAGNET_RADIUS);
        if (player == null || player.isSpectator()) return;

        double dx = player.getX() - self.getX();
        // Aims at half the eye height above the feet, so the orb heads for the player's middle
        // rather than their feet.
        double dy = (player.getY() + player.getEyeHeight() * 0.5) - self.getY();
        double dz = player.getZ() - self.getZ();
        double distSq = dx * dx + dy * dy + dz * dz;
        // Skips distances under 0.01 blocks, so the divisions by dist below never use a near-zero
        // divisor.
        if (distSq <= 1.0E-4) return;

        double dist = Math.sqrt(distSq);
        // Within 2.5 blocks the orb moves at 0.35 with a slight upward lift. Farther out it moves
        // at 0.9.
        if (distSq < CATCH_RADIUS * CATCH_RADIUS) {
            double v = 0.35;
            self.setDeltaMovement(dx / dist * v, dy / dist * v + 0.02, dz / dist * v);
        } else {
            double v = 0.9;
            self.setDeltaMovement(dx / dist * v, dy / dist * v, dz / dist * v);
        }
    }

    @Inject(method = "getValue()I", at = @At("RETURN"), cancellable = true)
    private void sunflower$moreXp(CallbackInfoReturnable<Integer> cir) {
        if (!SunflowerConfig.get().isFeatureEnabled("utility.more_xp")) return;
        int value = cir.getReturnValue();
        // Adds half the value rounded down, but at least 1: 1 becomes 2, 3 becomes 4, 10 becomes
        // 15. Zero or negative values are left as they are.
        if (value > 0) cir.setReturnValue(value + Math.max(1, value / 2));
    }
}
