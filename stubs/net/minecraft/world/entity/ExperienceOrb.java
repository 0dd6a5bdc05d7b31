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
        Vec3 motion = getDeltaMovement().scale(0.98);
        setDeltaMovement(motion.x(), motion.y(), motion.z());
    }

    public int getValue() {
        return value;
    }
}
