/*
 * Calls Screen's protected addRenderableWidget from outside a Screen subclass, adding a Button to
 * any screen and returning it.
 */
package com.melbelio.mixin;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Screen.class)
public interface ScreenAccessor {
    @Invoker("addRenderableWidget")
    <T extends Button> T sunflower$addRenderableWidget(T widget);
}
