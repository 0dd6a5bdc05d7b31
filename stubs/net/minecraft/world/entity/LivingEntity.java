// Stand-in for the game's living entity: it can jump.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {

    public LivingEntity(Level level) {
        super(level);
    }

    public void jumpFromGround() {
        Vec3 motion = getDeltaMovement();
        // Fixed here; the game adds jump boost.
        setDeltaMovement(motion.x(), 0.42, motion.z());
    }
}
