// Stand-in for the game's dropped item.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Takes a Vec3, unlike the game's x, y, z.
 */
public class ItemEntity extends Entity {

    private final ItemStack item;

    public ItemEntity(Level level, Vec3 pos, ItemStack item) {
        super(level);
        setPos(pos.x(), pos.y(), pos.z());
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}
