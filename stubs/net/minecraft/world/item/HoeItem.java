// Stand-in for the game's hoe: tills the blocks listed in TILLABLES.
package net.minecraft.world.item;

import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class HoeItem extends Item {

    /**
     * Only dirt tills here; the game also tills grass, dirt paths and coarse dirt.
     */
    protected static final Map<Block, Pair<Predicate<UseOnContext>, Consumer<UseOnContext>>> TILLABLES = Map.of(
            Blocks.DIRT, Pair.of(HoeItem::onlyIfAirAbove,
                    ctx -> ctx.getLevel().setBlock(ctx.getClickedPos(), Blocks.FARMLAND.defaultBlockState(), 11)));

    public InteractionResult useOn(UseOnContext context) {
        Pair<Predicate<UseOnContext>, Consumer<UseOnContext>> entry =
                TILLABLES.get(context.getLevel().getBlockState(context.getClickedPos()).getBlock());
        if (entry == null)
            return InteractionResult.PASS;
        if (entry.getFirst().test(context)) {
            // No sound or tool wear here, unlike the game.
            entry.getSecond().accept(context);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    public static boolean onlyIfAirAbove(UseOnContext context) {
        return context.getClickedFace() != Direction.DOWN
                && context.getLevel().getBlockState(context.getClickedPos().relative(Direction.UP)).isAir();
    }
}
