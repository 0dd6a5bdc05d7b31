// Stand-in for the game's player: game mode, sneaking, and breaking blocks as the server does.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends LivingEntity {

    public boolean creative;
    public boolean spectator;
    private boolean shiftKeyDown;

    public Player(Level level) {
        super(level);
    }

    public boolean isCreative() {
        return creative;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean down) {
        shiftKeyDown = down;
    }

    /** The crouching pose follows the sneak key at once. */
    public boolean isCrouching() {
        return shiftKeyDown;
    }

    public float getEyeHeight() {
        // Fixed here; the game's eye height drops when crouching or swimming.
        return 1.62F;
    }

    /** The block is told first, then removed, with its loot unless in creative. */
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        state.getBlock().playerWillDestroy(level(), pos, state, this);
        return level().destroyBlock(pos, !creative, this, 512);
    }
}
