/*
 * Tests terrain generation. It checks that a seed's chunks come out the same each time, with stone
 * at the bottom, air at the top and sea water, and that the shredder flag swaps terrain but not
 * position. Octave noise is rebuilt by hand from single generators, a ravine is carved into a
 * solid stone array, and the chunk hash table and chunk keys are checked for growth, removal and
 * negative coordinates.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Random;
import org.junit.jupiter.api.Test;

class TerrainTest {

    private static byte[] blocksOf(long seed, int chunkX, int chunkZ) {
        return new World(seed).getChunk(chunkX, chunkZ).blocks;
    }

    @Test
    void aSeedGivesItsChunksTheSameTerrainEveryTime() {
        World world = new World(42L);
        byte[] blocks = blocksOf(42L, 0, 0);
        assertArrayEquals(blocks, world.getChunk(0, 0).blocks);
        assertFalse(Arrays.equals(blocks, blocksOf(43L, 0, 0)));
        boolean seaLevelWater = false;
        for (int x = 0; x < 160; x++) {
            for (int z = 0; z < 160; z += 16) {
                assertEquals(Blocks.stone.blockID, world.getBlockId(x, 1, z));
                assertEquals(0, world.getBlockId(x, 127, z));
                // The top counts as 63 here while the still water itself sits one below, at y 62.
                if (world.getTopSolidOrLiquidBlock(x, z) == 63 && world.getBlockId(x, 62, z) == Blocks.waterStill.blockID) {
                    seaLevelWater = true;
                }
            }
        }
        assertTrue(seaLevelWater);
        byte[] biomes = world.getChunk(0, 0).getBiomeArray();
        // Biome bytes are indexed z << 4 | x, so (5, 9) reads index 149.
        assertEquals(world.getBiomeGenForCoords(5, 9).biomeID, biomes[9 << 4 | 5]);
    }

    @Test
    void theShredderTakesTerrainFromElsewhereButKeepsTheChunkInPlace() {
        World world = new World(42L);
        ChunkProviderOverworld provider = new ChunkProviderOverworld(world, 42L);
        byte[] plain = provider.provideChunk(3, 4).blocks;
        try {
            ChunkProviderOverworld.SHREDDER_ACTIVATED = true;
            ChunkPrimer shredded = provider.provideChunk(3, 4);
            // Only the blocks change under the flag; chunkX and chunkZ must stay 3 and 4, and
            // finally restores the static flag.
            assertFalse(Arrays.equals(plain, shredded.blocks));
            assertEquals(3, shredded.chunkX);
            assertEquals(4, shredded.chunkZ);
        } finally {
            ChunkProviderOverworld.SHREDDER_ACTIVATED = false;
        }
    }

    @Test
    void octavesAreClearedThenSummedAtHalfTheFrequencyAndTwiceTheWeight() {
        Random random = new Random(5L);
        ImprovedNoiseGenerator first = new ImprovedNoiseGenerator(random);
        // Two generators seeded in turn from one Random(5) are expected to match the two octaves
        // NoiseGeneratorOctaves builds from its own Random(5).
        ImprovedNoiseGenerator second = new ImprovedNoiseGenerator(random);
        double[] expected = new double[4 * 3 * 2];
        first.populateNoiseArray(expected, 10 * 0.3, 20 * 0.2, 30 * 0.1, 4, 3, 2, 0.3, 0.2, 0.1, 1.0);
        // The second octave halves every scale, including the factors applied to the offsets, and
        // passes 0.5 where the first passes 1.0; the array holds 4 * 3 * 2 = 24 samples.
        second.populateNoiseArray(expected, 10 * 0.15, 20 * 0.1, 30 * 0.05, 4, 3, 2, 0.15, 0.1, 0.05, 0.5);
        NoiseGeneratorOctaves octaves = new NoiseGeneratorOctaves(new Random(5L), 2);
        double[] buffer = octaves.generateNoiseOctaves(null, 10, 20, 30, 4, 3, 2, 0.3, 0.2, 0.1);
        assertArrayEquals(expected, buffer, 1e-9);
        // Passing the filled buffer back must give the same values, so the buffer is cleared
        // before summing rather than added to.
        assertArrayEquals(expected, octaves.generateNoiseOctaves(buffer, 10, 20, 30, 4, 3, 2, 0.3, 0.2, 0.1), 1e-9);

        double[] flat = new double[6];
        // The two-dimensional overload must equal a 3 by 1 by 2 sample with y at 0 and its scale
        // 1.0, then 0.5.
        first.populateNoiseArray(flat, 10 * 0.3, 0, 30 * 0.1, 3, 1, 2, 0.3, 1.0, 0.1, 1.0);
        second.populateNoiseArray(flat, 10 * 0.15, 0, 30 * 0.05, 3, 1, 2, 0.15, 0.5, 0.05, 0.5);
        assertArrayEquals(flat, octaves.generateNoiseOctaves(null, 10, 30, 3, 2, 0.3, 0.1), 1e-9);
    }

    @Test
    void aRavineCarvesTheChunkItCrossesButNotNextToWater() {
        byte[] stone = new byte[32768];
        Arrays.fill(stone, (byte) Blocks.stone.blockID);
        byte[] carved = stone.clone();
        MapGenRavine ravine = new MapGenRavine();
        ravine.generateRavine(7L, 0, 0, carved, -40.0, 30.0, 8.0, 3.0F, 0.0F, 0.0F, 0, 0, 3.0);
        long air = 0;
        for (int i = 0; i < carved.length; i++) {
            if (carved[i] == 0) {
                air++;
                // The array is one chunk, 16 * 16 * 128 bytes, and i & 127 is y, so no air may
                // appear below y 10.
                assertTrue((i & 127) >= 10);
            }
        }
        assertTrue(air > 100);

        byte[] wet = stone.clone();
        // Still water at y 30 in every column; the same ravine must then leave the array
        // untouched.
        for (int i = 0; i < wet.length; i += 128) {
            wet[i + 30] = (byte) Blocks.waterStill.blockID;
        }
        byte[] before = wet.clone();
        ravine.generateRavine(7L, 0, 0, wet, -40.0, 30.0, 8.0, 3.0F, 0.0F, 0.0F, 0, 0, 3.0);
        assertArrayEquals(before, wet);
    }

    @Test
    void theChunkTableGrowsAndRemovesKeysFromAnyPlaceInAChain() {
        MCHashTable2 table = new MCHashTable2();
        for (int i = 0; i < 1000; i++) {
            table.addKey(ChunkPos.chunkXZ2Int(i % 40 - 20, i / 40 - 12), i);
        }
        // Re-adding an existing key replaces its value, so the count stays 1000.
        table.addKey(ChunkPos.chunkXZ2Int(-20, -12), "again");
        assertEquals(1000, table.getNumHashElements());
        assertEquals("again", table.lookup(ChunkPos.chunkXZ2Int(-20, -12)));
        for (int i = 1; i < 1000; i++) {
            assertEquals(i, table.lookup(ChunkPos.chunkXZ2Int(i % 40 - 20, i / 40 - 12)));
        }
        for (int i = 0; i < 1000; i += 2) {
            assertNotNull(table.removeObject(ChunkPos.chunkXZ2Int(i % 40 - 20, i / 40 - 12)));
        }
        // Key (-20, -12) was removed with i = 0 in the loop above, so a second removal gives null.
        assertNull(table.removeObject(ChunkPos.chunkXZ2Int(-20, -12)));
        assertEquals(500, table.getNumHashElements());
        for (int i = 1; i < 1000; i += 2) {
            assertEquals(i, table.lookup(ChunkPos.chunkXZ2Int(i % 40 - 20, i / 40 - 12)));
            assertNull(table.lookup(ChunkPos.chunkXZ2Int((i - 1) % 40 - 20, (i - 1) / 40 - 12)));
        }
    }

    @Test
    void chunkKeysKeepNegativeCoordinatesApart() {
        // x fills the low 32 bits unsigned and z the high 32: -1 gives 0xFFFFFFFF, so its sign
        // bits cannot spill into z.
        assertEquals(0xFFFFFFFFL | 5L << 32, ChunkPos.chunkXZ2Int(-1, 5));
        assertNotEquals(ChunkPos.chunkXZ2Int(-1, 0), ChunkPos.chunkXZ2Int(0, -1));
        assertEquals(new ChunkPos(-3, 7), new ChunkPos(-3, 7));
        // -3 ^ 7 = -6; the swapped pair shares that hash yet must not be equal.
        assertEquals(new ChunkPos(-3, 7).hashCode(), -3 ^ 7);
        assertNotEquals(new ChunkPos(-3, 7), new ChunkPos(7, -3));
    }
}
