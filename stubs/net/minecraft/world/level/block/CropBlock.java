// Stand-in for the game's crop: grows through ages 0 to 7 and yields its produce when fully grown.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public static final IntegerProperty AGE = new IntegerProperty("age");

    public CropBlock() {
        registerDefaultState(defaultBlockState().setValue(AGE, 0));
    }

    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    public int getMaxAge() {
        return 7;
    }

    public BlockState getStateForAge(int age) {
        return defaultBlockState().setValue(getAgeProperty(), age);
    }

    /** Seeds always; the produce only when fully grown. */
    @Override
    public List<ItemStack> getDrops(BlockState state) {
        ItemStack seeds = new ItemStack(asItem());
        // One wheat and one seed when grown; the game's loot also adds bonus seeds.
        return state.getValue(getAgeProperty()) < getMaxAge() ? List.of(seeds)
                : List.of(new ItemStack(Items.WHEAT), seeds);
    }
}
