// Stand-in for the game's experience orb: drifts with its motion, slowed each tick, and is worth a value.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {

    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(level);
        setPos(x, y, z);
        this.value = value;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        // Only drag here; the game's orb also falls and seeks players.
        setDeltaMovement(motion.x() * 0.98, motion.y() * 0.98, motion.z() * 0.98);
    }

    public int getValue() {
        return value;
    }
}
