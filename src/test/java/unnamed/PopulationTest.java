/*
 * Tests world population and spawning for seed 42. Generated chunks are scanned for trees, flowers
 * and cold-biome snow, and the spawned animals are checked to stand on grass. The tree, swamp and
 * jungle generators, the pig's spawn rules, weighted picks and the two static provider flags are
 * each exercised on their own. flatWorld lays a block of chunks flat at y 64 so generators and
 * spawn checks run on known ground, and count tallies one block id over a square of full-height
 * columns.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

class PopulationTest {

    /** A world whose chunks 62..65 on both axes are populated, then laid flat: grass at y 64. */
    static World flatWorld() {
        World world = new World(42L);
        // Flattening waits for the second pass, after every chunk of the 4x4 block has been
        // fetched once, so generation triggered by a later fetch cannot leave features on ground
        // already laid flat. Chunks 62..65 span blocks 992..1055, which covers every coordinate
        // the tests below use.
        for (int pass = 0; pass < 2; pass++) {
            for (int cx = 62; cx < 66; cx++) {
                for (int cz = 62; cz < 66; cz++) {
                    ChunkPrimer chunk = world.getChunk(cx, cz);
                    if (pass == 1) {
                        Arrays.fill(chunk.blocks, (byte) 0);
                        for (int column = 0; column < 256; column++) {
                            // A column's 128 bytes start at column << 7 with y as the low seven
                            // bits: column 3 gets stone at indices 384..447 and grass at 448.
                            Arrays.fill(chunk.blocks, column << 7, (column << 7) + 64, (byte) Blocks.stone.blockID);
                            chunk.blocks[column << 7 | 64] = (byte) Blocks.grass.blockID;
                        }
                        chunk.generateSkylightMap();
                    }
                }
            }
        }
        world.loadedEntityList.clear();
        return world;
    }

    /**
     * Scans size by size columns starting at (x0, z0), every y from 0 to 127; count(world, log,
     * 998, 998, 5) covers x and z 998..1002.
     */
    private static int count(World world, int blockID, int x0, int z0, int size) {
        int found = 0;
        for (int x = x0; x < x0 + size; x++) {
            for (int z = z0; z < z0 + size; z++) {
                for (int y = 0; y < 128; y++) {
                    found += world.getBlockId(x, y, z) == blockID ? 1 : 0;
                }
            }
        }
        return found;
    }

    @Test
    void populatedChunksCarryTreesAnimalsOnGrassAndSnowWhereItIsCold() {
        World world = new World(42L);
        assertTrue(count(world, Blocks.log.blockID, -64, -64, 128) > 100);
        assertTrue(count(world, Blocks.leaves.blockID, -64, -64, 128) > 1000);
        assertTrue(count(world, Blocks.flower.blockID, -64, -64, 128) > 0);
        assertFalse(world.loadedEntityList.isEmpty());
        for (Entity animal : new ArrayList<>(world.loadedEntityList)) {
            // x and z are floored because a cast truncates toward zero: posX -0.5 would give
            // column 0 instead of -1.
            int x = (int) Math.floor(animal.posX);
            int y = (int) animal.posY;
            int z = (int) Math.floor(animal.posZ);
            assertTrue(animal instanceof EntityPig);
            // on grass, unless a later chunk's tree has grown out of that grass since
            assertTrue(world.getBlockId(x, y - 1, z) == Blocks.grass.blockID || world.getBlockId(x, y, z) == Blocks.log.blockID);
        }
        int cold = count(world, Blocks.snow.blockID, -32, -420, 64) + count(world, Blocks.ice.blockID, -32, -420, 64);
        assertTrue(cold > 500, "snow and ice: " + cold);
    }

    @Test
    void treesGrowOnGoodGroundAndRefuseAPlaceWithoutRoomOrGround() {
        List<TreeWorldGen> trees = new ArrayList<>(Arrays.asList(new WorldGenPalmTree(), new WorldGenSwamp(), new WorldGenTaiga1(),
                new WorldGenTaiga2(), new WorldGenJungleTree()));
        World world = flatWorld();
        // Trees sit 11 apart so their 11-wide leaf squares stay separate: the first at x 1000
        // spans 995..1005, the next at 1011 spans 1006..1016.
        int x = 1000;
        for (TreeWorldGen tree : trees) {
            assertTrue(tree.generate(world, new Random(3L), x, 65, 1000), tree.getClass().getSimpleName());
            assertTrue(count(world, Blocks.log.blockID, x - 2, 998, 5) >= 3);
            assertTrue(count(world, Blocks.leaves.blockID, x - 5, 995, 11) > 5);

            // Glass two blocks above the base takes the trunk's room, and stone in place of the
            // grass at y 64 takes the ground; both placements must be refused and leave no log in
            // their column.
            world.setBlock(x, 67, 1020, Blocks.glass.blockID);
            assertFalse(tree.generate(world, new Random(3L), x, 65, 1020), tree.getClass().getSimpleName());
            world.setBlock(x, 64, 1040, Blocks.stone.blockID);
            assertFalse(tree.generate(world, new Random(3L), x, 65, 1040), tree.getClass().getSimpleName());
            assertEquals(0, count(world, Blocks.log.blockID, x, 1020, 1) + count(world, Blocks.log.blockID, x, 1040, 1));
            x += 11;
        }
    }

    @Test
    void swampTreesStandInShallowWater() {
        World world = flatWorld();
        for (int x = 1009; x <= 1011; x++) {
            for (int z = 1009; z <= 1011; z++) {
                world.setBlock(x, 63, z, Blocks.dirt.blockID);
                world.setBlock(x, 64, z, Blocks.waterStill.blockID);
            }
        }
        // Called from y 70, above the water, yet the trunk is expected at y 64, in the water that
        // replaced the grass.
        assertTrue(new WorldGenSwamp().generate(world, new Random(3L), 1010, 70, 1010));
        assertEquals(Blocks.log.blockID, world.getBlockId(1010, 64, 1010));
    }

    @Test
    void jungleTreesStretchWithTheirScale() {
        World world = flatWorld();
        WorldGenJungleTree tree = new WorldGenJungleTree();
        tree.generate(world, new Random(9L), 1010, 65, 1010);
        // Both trees use seed 9, so the scale is the only difference and the trunk column's log
        // count must exactly double.
        tree.setScale(2.0, 1.0, 1.0);
        tree.generate(world, new Random(9L), 1030, 65, 1030);
        assertEquals(2 * count(world, Blocks.log.blockID, 1010, 1010, 1), count(world, Blocks.log.blockID, 1030, 1030, 1));
    }

    @Test
    void animalsSpawnOnlyOnGrassInTheLightAndPreferGrass() {
        World world = flatWorld();
        EntityPig pig = new EntityPig(world);
        pig.setPosition(1010.5, 65, 1010.5);
        assertTrue(pig.getCanSpawnHere());
        assertEquals(10.0F, pig.getBlockPathWeight(1010, 65, 1010));

        world.setBlock(1010, 64, 1010, Blocks.stone.blockID);
        // Refused on stone even though the path weight stays positive, so the check goes beyond
        // the weight.
        assertFalse(pig.getCanSpawnHere());
        assertEquals(0.5F, pig.getBlockPathWeight(1010, 65, 1010));

        pig.setPosition(1020.5, 65, 1020.5);
        world.setBlock(1020, 70, 1020, Blocks.glass.blockID);
        assertFalse(pig.getCanSpawnHere());
    }

    @Test
    void weightedPicksFollowTheWeightsAndRejectANothingTotal() {
        List<WeightedRandomItem> items = Arrays.asList(new WeightedRandomItem(3), new WeightedRandomItem(1));
        Random random = new Random(1L);
        int first = 0;
        for (int i = 0; i < 4000; i++) {
            first += WeightedRandom.getRandomItem(random, items) == items.get(0) ? 1 : 0;
        }
        // Weights 3 and 1 give the first item three quarters of the picks, 3000 of 4000, within
        // 150.
        assertEquals(3000, first, 150);
        WeightedRandomItem[] array = items.toArray(new WeightedRandomItem[0]);
        // With the draw forced to 3 out of a total weight of 4, the pick is expected on the second
        // item, since the first item's weight of 3 covers draws 0..2.
        assertSame(array[1], WeightedRandom.getRandomItem(new Random(1L) {
            @Override
            public int nextInt(int bound) {
                return 3;
            }
        }, array));
        assertThrows(IllegalArgumentException.class, () -> WeightedRandom.getRandomItem(random, new WeightedRandomItem[] {new WeightedRandomItem(0)}));
        assertThrows(IllegalArgumentException.class, () -> WeightedRandom.getRandomItem(random, new ArrayList<WeightedRandomItem>()));
    }

    @Test
    void itsVeryEasyPutsTheGlassFigureDown() {
        assertEquals(0, count(new World(42L), Blocks.glass.blockID, 0, 0, 48));
        try {
            // The static flag is reset in finally so other tests see the default; each count uses
            // a fresh World so its chunks are generated under the flag's current value.
            ChunkProviderOverworld.ITS_VERY_EASY = true;
            assertTrue(count(new World(42L), Blocks.glass.blockID, 0, 0, 48) >= 42);
        } finally {
            ChunkProviderOverworld.ITS_VERY_EASY = false;
        }
    }

    @Test
    void noCreaturesSpawnInOceanOrRivers() {
        World world = new World(42L);
        ChunkProviderOverworld provider = new ChunkProviderOverworld(world, 42L);
        Biome[] map = world.getBiomeSource().loadBlockGeneratorData(null, 0, 0, 512, 512);
        for (Biome biome : Arrays.asList(Biome.OCEAN, Biome.RIVER, Biome.FOREST)) {
            int i = Arrays.asList(map).indexOf(biome);
            assertTrue(i >= 0);
            // A map index i means x = i % 512 and z = i / 512, so i = 1030 is x 6, z 2; only the
            // forest spot may offer creatures.
            List<SpawnListEntry> creatures = provider.getPossibleCreatures(EnumCreatureType.creature, i % 512, 64, i / 512);
            assertEquals(biome == Biome.FOREST, !creatures.isEmpty(), biome.getClass().getSimpleName());
        }
    }
}
