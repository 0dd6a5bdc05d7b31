// Stand-in for the game's render pipeline: only its name, as the stand-in renderer draws everything one way.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {}
