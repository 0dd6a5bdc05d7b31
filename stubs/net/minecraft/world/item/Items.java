// Stand-in for the game's item registry: the items the mod's jobs drop.
package net.minecraft.world.item;

public final class Items {
    public static final Item WHEAT = new Item();
    public static final Item SKELETON_SKULL = new Item();
    public static final Item WITHER_SKELETON_SKULL = new Item();
    public static final Item ZOMBIE_HEAD = new Item();
    public static final Item CREEPER_HEAD = new Item();
    public static final Item PIGLIN_HEAD = new Item();

    private Items() {}
}
