// Stand-in for the game's mob: when it dies its custom death loot is dropped.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {

    public Mob(Level level) {
        super(level);
    }

    public void die(DamageSource source) {
        // The game counts a recent hit by a player, not the killer's type.
        if (level() instanceof ServerLevel server)
            dropCustomDeathLoot(server, source, source.getEntity() instanceof Player);
    }

    /** Drops what the mob carries; the stand-in mobs carry nothing. */
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean playerKill) {}
}
