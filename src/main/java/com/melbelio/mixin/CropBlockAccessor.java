/*
 * Lets code cast a CropBlock to this interface and call its getAgeProperty through an invoker
 * Mixin links in.
 */
package com.melbelio.mixin;

import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(CropBlock.class)
public interface CropBlockAccessor {
    @Invoker("getAgeProperty")
    IntegerProperty sunflower$getAgeProperty();
}
