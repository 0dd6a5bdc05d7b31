/*
 * Runs the world features on a small level and checks the outcome the way a player would see it.
 * Each test first switches one or two config flags with set from GameTest, then builds blocks or
 * entities and performs one action: breaking, jumping, right-clicking, ticking or dying. JUnit
 * makes a new instance for each test, so each test gets a fresh shared level and player. Within a
 * test, anything placed or dropped stays in the level for the later steps. Results are read back
 * through at, for blocks, and drops, for the items lying in the level.
 */
package com.melbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

/** Jobs 6 to 12, each on a small world, with the features switched through the config. */
class WorldJobsTest extends GameTest {

    /**
     * Seeded with 1, so random rolls such as which leaves fall come out the same on every run.
     */
    private final ServerLevel level = new ServerLevel(RandomSource.create(1));
    private final Player player = new Player(level);

    private void put(Block block, int x, int y, int z) {
        // Places the block's default state; flag 3 is the game's usual neighbour update plus
        // client notification.
        level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    private Block at(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    private List<Item> drops() {
        // Lists the item of every item entity now in the level, so drops pile up across the steps
        // of one test and each assertion counts all of them.
        return level.getEntities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).getItem().getItem()).toList();
    }

    @Test
    void timberFellsConnectedLogsUpToTheCapAndNotInCreative() {
        set("world.tree_timber", true);
        // A column of four logs at x 0, a branch at (1, 2, 0) touching the log at height 2, and a
        // lone log at x 5 that touches neither.
        for (int y = 0; y < 4; y++)
            put(Blocks.OAK_LOG, 0, y, 0);
        put(Blocks.OAK_LOG, 1, 2, 0);
        put(Blocks.OAK_LOG, 5, 0, 0);
        player.destroyBlock(new BlockPos(0, 0, 0));
        assertEquals(Blocks.AIR, at(0, 3, 0));
        assertEquals(Blocks.AIR, at(1, 2, 0));
        assertEquals(Blocks.OAK_LOG, at(5, 0, 0));
        // Five drops: the four column logs, the hand-broken one among them, plus the branch; the
        // lone log adds none.
        assertEquals(5, drops().size());

        // A column of 140 logs from y 10 to 149; breaking the bottom clears y 10 to 138, 129 logs
        // counting the broken one, and leaves y 139 standing.
        for (int y = 10; y < 150; y++)
            put(Blocks.OAK_LOG, 10, y, 0);
        player.destroyBlock(new BlockPos(10, 10, 0));
        assertEquals(Blocks.AIR, at(10, 138, 0));
        assertEquals(Blocks.OAK_LOG, at(10, 139, 0));

        player.creative = true;
        // The first felling left these spots as air, so they are refilled to make a new two-log
        // column; in creative only the broken block goes.
        put(Blocks.OAK_LOG, 0, 0, 0);
        put(Blocks.OAK_LOG, 0, 1, 0);
        player.destroyBlock(new BlockPos(0, 0, 0));
        assertEquals(Blocks.OAK_LOG, at(0, 1, 0));
    }

    private int shake(boolean persistent, boolean sneaking) {
        set("world.tree_shake", true);
        // The log sits one block north of the player's block, with leaves on all six faces, one of
        // them in the player's own block at the origin.
        BlockPos log = new BlockPos(0, 0, -1);
        level.setBlock(log, Blocks.OAK_LOG.defaultBlockState(), 3);
        for (Direction d : Direction.values())
            level.setBlock(log.relative(d), Blocks.OAK_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, persistent), 3);
        player.setPos(0.5, 0, 0.5);
        // Yaw 180 faces north, toward the log at z -1.
        player.setYRot(180);
        player.setShiftKeyDown(sneaking);
        player.jumpFromGround();
        int left = 0;
        for (Direction d : Direction.values())
            left += at(log.relative(d).x(), log.relative(d).y(), log.relative(d).z()) == Blocks.OAK_LEAVES ? 1 : 0;
        // Counts the leaf spots still filled and returns how many were removed; each call rebuilds
        // all six, so later calls start alike.
        return 6 - left;
    }

    @Test
    void sneakJumpShakesOnlyNaturalLeaves() {
        int shaken = shake(false, true);
        // With seed 1, one or two natural leaves fall; persistent leaves, and a jump without
        // sneaking, remove none.
        assertTrue(shaken >= 1 && shaken <= 2, "shaken: " + shaken);
        assertEquals(0, shake(true, true));
        assertEquals(0, shake(false, false));
    }

    @Test
    void rightClickHarvestsRipeCropsAndReplants() {
        set("world.grass_harvest", true);
        set("world.auto_replant", true);
        CropBlock wheat = Blocks.WHEAT;
        BlockPos ripe = new BlockPos(0, 0, 0);
        BlockPos young = new BlockPos(1, 0, 0);
        // Age 7 is wheat's ripe age; the age-3 plant beside it must be left alone.
        level.setBlock(ripe, wheat.getStateForAge(7), 3);
        level.setBlock(young, wheat.getStateForAge(3), 3);
        for (BlockPos pos : List.of(ripe, young))
            level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
        assertTrue(drops().contains(Items.WHEAT));
        // The ripe plant is back at age 0, replanted, rather than gone.
        assertEquals(0, level.getBlockState(ripe).getValue(CropBlock.AGE));
        assertEquals(3, level.getBlockState(young).getValue(CropBlock.AGE));
    }

    @Test
    void hoeTillsTheTillableRingAtTheSameHeight() {
        set("world.till_radius", true);
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++)
                put(x == 1 ? Blocks.STONE : Blocks.DIRT, x, 0, z);
        put(Blocks.DIRT, 0, -1, 0);
        BlockPos centre = new BlockPos(0, 0, 0);
        new HoeItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(centre.getCenter(), Direction.UP, centre, false)));
        for (int z = -1; z <= 1; z++) {
            assertEquals(Blocks.FARMLAND, at(-1, 0, z));
            assertEquals(Blocks.FARMLAND, at(0, 0, z));
            assertEquals(Blocks.STONE, at(1, 0, z));
        }
        // The dirt below stays dirt, so only the ring at the clicked height is tilled.
        assertEquals(Blocks.DIRT, at(0, -1, 0));
    }

    @Test
    void orbsFlyToTheNearestPlayerOnlyWithTheMagnetOn() {
        ExperienceOrb orb = new ExperienceOrb(level, 5, 0, 0, 3);
        // Added so the level holds a player for the orb to move toward.
        level.addFreshEntity(player);
        set("world.xp_grab", false);
        orb.tick();
        // With the flag off, one tick leaves the orb exactly where it was.
        assertEquals(5, orb.getX());
        set("world.xp_grab", true);
        orb.tick();
        assertTrue(orb.getX() < 4.5, "x: " + orb.getX());
    }

    @Test
    void bonusXpAddsHalfAtLeastOne() {
        set("utility.more_xp", true);
        // Half is rounded down and raised to at least one: 1 gives 1 + 1 = 2, and 7 gives 7 + 3 =
        // 10.
        assertEquals(2, new ExperienceOrb(level, 0, 0, 0, 1).getValue());
        assertEquals(10, new ExperienceOrb(level, 0, 0, 0, 7).getValue());
    }

    @Test
    void zombieKilledByAnEntityDropsItsHeadOnALuckyRoll() {
        set("world.mob_head_drops", true);
        long seed = 0;
        // Finds the lowest seed from 0 whose first nextDouble is at most 0.05, so a level built on
        // it starts with a roll that passes a 5% chance.
        while (RandomSource.create(seed).nextDouble() > 0.05)
            seed++;
        ServerLevel lucky = new ServerLevel(RandomSource.create(seed));
        new Zombie(lucky).die(new DamageSource(player));
        // Exactly one entity, the head item; the zombie itself was never added to the level.
        assertEquals(1, lucky.getEntities().size());
        assertEquals(Items.ZOMBIE_HEAD, ((ItemEntity) lucky.getEntities().get(0)).getItem().getItem());

        ServerLevel noKiller = new ServerLevel(RandomSource.create(seed));
        // Same seed and roll, but no killing entity, so nothing drops at all.
        new Zombie(noKiller).die(new DamageSource(null));
        assertTrue(noKiller.getEntities().isEmpty());
    }
}
