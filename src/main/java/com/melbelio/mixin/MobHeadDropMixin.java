/*
 * With the feature on, a skeleton, wither skeleton, zombie, creeper or piglin whose death was
 * caused by some entity drops its matching head about one time in twenty. The head comes on top of
 * the mob's normal loot.
 */
package com.melbelio.mixin;

import com.melbelio.config.SunflowerConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mob head drops: when {@code world.mob_head_drops} is on, some vanilla mobs have a small
 * chance to drop their head when killed by an entity. Injects at the head of
 * {@link Mob#dropCustomDeathLoot}.
 */
@Mixin(Mob.class)
public abstract class MobHeadDropMixin {

    /**
     * Probability per qualifying death; 0.05 is about one head in twenty kills.
     */
    private static final double HEAD_CHANCE = 0.05;

    @Inject(method = "dropCustomDeathLoot", at = @At("HEAD"))
    private void sunflower$mobHeadDrop(ServerLevel level, DamageSource source, boolean playerKill, CallbackInfo ci) {
        if (!SunflowerConfig.get().isFeatureEnabled("world.mob_head_drops")) return;
        // Any causing entity counts, not only players; deaths with no causing entity are skipped.
        if (source.getEntity() == null) return; // no killing entity

        Mob self = (Mob) (Object) this;
        // The type is checked before the roll, so mobs without a listed head never draw a random
        // value.
        Item head = headFor(self);
        if (head == null) return;
        // nextDouble is in [0,1), so a drop happens for rolls up to 0.05 and is skipped above
        // that.
        if (level.getRandom().nextDouble() > HEAD_CHANCE) return;

        // The injection does not cancel, so vanilla's death loot still follows this extra item.
        self.spawnAtLocation(level, new ItemStack(head));
    }

    /**
     * The first matching check wins, so the order decides the item for a mob that is an instance
     * of several listed types. Subclasses of these types match as well.
     */
    private static Item headFor(Mob mob) {
        if (mob instanceof WitherSkeleton) return Items.WITHER_SKELETON_SKULL;
        if (mob instanceof Skeleton) return Items.SKELETON_SKULL;
        if (mob instanceof Zombie) return Items.ZOMBIE_HEAD;
        if (mob instanceof Creeper) return Items.CREEPER_HEAD;
        if (mob instanceof Piglin) return Items.PIGLIN_HEAD;
        return null;
    }
}
