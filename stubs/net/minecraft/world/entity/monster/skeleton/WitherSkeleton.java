// Stand-in for the game's wither skeleton.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends Mob {
    public WitherSkeleton(Level level) {
        super(level);
    }
}
