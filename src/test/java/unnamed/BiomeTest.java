/*
 * Checks biome generation in three ways. Whole BiomeSource maps are checked for content, for
 * repeating with the same seed, and for giving the same answer for a cell whatever area is asked
 * for. LayerApplyBiomes and LayerMixRiver are tested alone on top of constant parent layers.
 * buildBiomeSurface is checked on hand-built stone columns.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import org.junit.jupiter.api.Test;

class BiomeTest {

    /** A parent layer that gives the same value everywhere. */
    private static Layer constant(int value) {
        // getInts never calls nextInt, so this layer's seed has no effect.
        return new Layer(0L) {
            @Override
            public int[] getInts(int x, int z, int sizeX, int sizeZ) {
                int[] ints = new int[sizeX * sizeZ];
                Arrays.fill(ints, value);
                return ints;
            }
        };
    }

    private static Set<Biome> applied(long seed, int parentValue) {
        Layer layer = new LayerApplyBiomes(1L, constant(parentValue));
        // initWorldGenSeed must run before getInts, and it also seeds the parent.
        layer.initWorldGenSeed(seed);
        Set<Biome> found = new HashSet<>();
        for (int id : layer.getInts(0, 0, 64, 64)) {
            found.add(Biome.biomes[id]);
        }
        return found;
    }

    /**
     * Counts seeds upward until the first nextFloat of new Random(seed) is at least 0.95, or at
     * most 0.05 when high is false.
     */
    private static long seedWithAwesomeness(boolean high) {
        long seed = 0;
        while (high ? new Random(seed).nextFloat() < 0.95F : new Random(seed).nextFloat() > 0.05F) {
            seed++;
        }
        return seed;
    }

    @Test
    void aSeedsBiomeMapHoldsOceanRiversAndLandAndStaysTheSame() {
        // Covers 1024 by 1024 blocks centred on the origin. The same seed must give an equal
        // array, and seed 7 must differ.
        Biome[] map = new BiomeSource(42L).loadBlockGeneratorData(null, -512, -512, 1024, 1024);
        Set<Biome> found = new HashSet<>(Arrays.asList(map));
        assertTrue(found.contains(Biome.OCEAN));
        assertTrue(found.contains(Biome.RIVER));
        // After the water biomes are removed, at least five land biomes must remain.
        found.removeAll(Arrays.asList(Biome.OCEAN, Biome.RIVER, Biome.FROZEN_RIVER, Biome.FROZEN_OCEAN));
        assertTrue(found.size() >= 5, found::toString);
        assertArrayEquals(map, new BiomeSource(42L).loadBlockGeneratorData(null, -512, -512, 1024, 1024));
        assertFalse(Arrays.equals(map, new BiomeSource(7L).loadBlockGeneratorData(null, -512, -512, 1024, 1024)));

        // 256 cells of 4 blocks each, starting at cell -128, cover the same block range of -512 to
        // 511 at the coarse scale.
        Biome[] quarter = new BiomeSource(42L).getBiomesForGeneration(null, -128, -128, 256, 256);
        Set<Biome> coarse = new HashSet<>(Arrays.asList(quarter));
        assertTrue(coarse.contains(Biome.OCEAN) && coarse.contains(Biome.RIVER));
    }

    @Test
    void aLayerAnswersEachCellAlikeWhateverTheAreaAskedFor() {
        BiomeSource source = new BiomeSource(42L);
        Biome[] wide = source.loadBlockGeneratorData(null, -37, 11, 64, 48);
        Biome[] part = source.loadBlockGeneratorData(null, -20, 30, 9, 5);
        for (int z = 0; z < 5; z++) {
            for (int x = 0; x < 9; x++) {
                // part starts 17 cells right of and 19 cells below wide (-20 - -37 = 17 and 30 -
                // 11 = 19). assertSame works because toBiomes returns roster instances.
                assertSame(wide[x + 17 + (z + 19) * 64], part[x + z * 9]);
            }
        }
    }

    @Test
    void aWorldNotAwesomeEnoughGetsTheBoringVariants() {
        Set<Biome> dull = applied(seedWithAwesomeness(false), 1);
        // OASIS and HIGHLANDS fall back to DESERT and EXTREME_HILLS, their declared boring
        // variants.
        assertFalse(dull.contains(Biome.OASIS) || dull.contains(Biome.HIGHLANDS));
        assertTrue(dull.contains(Biome.DESERT) && dull.contains(Biome.EXTREME_HILLS));
        Set<Biome> awesome = applied(seedWithAwesomeness(true), 1);
        assertTrue(awesome.contains(Biome.OASIS) && awesome.contains(Biome.HIGHLANDS));
    }

    @Test
    void snowyLandGetsSnowyBiomesAndFrozenRivers() {
        Set<Biome> snowy = applied(seedWithAwesomeness(true), Biome.ICE_PLAINS.biomeID);
        assertTrue(snowy.size() > 3);
        snowy.forEach(biome -> assertTrue(biome.getEnableSnow(), biome::toString));
        Set<Biome> dull = applied(seedWithAwesomeness(false), Biome.ICE_PLAINS.biomeID);
        assertFalse(dull.contains(Biome.ICE_PLAINS));
        assertTrue(dull.contains(Biome.DESERT));

        // No world seed is set here, and the test expects snowy land to turn a river into
        // FROZEN_RIVER. The next lines expect forest to keep RIVER, ocean to win over a river, and
        // a river value of -1 to leave the land as it is.
        int[] snowyRiver = new LayerMixRiver(1L, constant(Biome.ICE_PLAINS.biomeID), constant(Biome.RIVER.biomeID)).getInts(0, 0, 2, 2);
        assertEquals(Biome.FROZEN_RIVER.biomeID, snowyRiver[0]);
        assertEquals(Biome.RIVER.biomeID, new LayerMixRiver(1L, constant(Biome.FOREST.biomeID), constant(Biome.RIVER.biomeID)).getInts(0, 0, 1, 1)[0]);
        assertEquals(Biome.OCEAN.biomeID, new LayerMixRiver(1L, constant(Biome.OCEAN.biomeID), constant(Biome.RIVER.biomeID)).getInts(0, 0, 1, 1)[0]);
        assertEquals(Biome.FOREST.biomeID, new LayerMixRiver(1L, constant(Biome.FOREST.biomeID), constant(-1)).getInts(0, 0, 1, 1)[0]);
    }

    @Test
    void theOasisGrowsRedSandOnHighGroundAndGrassLow() {
        // 16 × 16 × 128 = 32768 is one chunk. Column x = 1, z = 0 starts at 2048, and column x =
        // 2, z = 0 starts at 4096.
        byte[] blocks = new byte[32768];
        for (int y = 0; y <= 70; y++) {
            blocks[1 << 11 | y] = (byte) Blocks.stone.blockID;
        }
        for (int y = 0; y <= 63; y++) {
            blocks[2 << 11 | y] = (byte) Blocks.stone.blockID;
        }
        // With noise 0 the depth is 3, so the stone from y 70 down to 67 is rewritten and y 60
        // stays stone. Column 2's top at y 63 is at or above 62.
        Biome.OASIS.buildBiomeSurface(null, new Random(1L), blocks, 1, 0, 0.0);
        assertEquals(Blocks.redSand.blockID, blocks[1 << 11 | 70]);
        assertEquals(Blocks.redSand.blockID, blocks[1 << 11 | 69]);
        assertEquals(Blocks.stone.blockID, blocks[1 << 11 | 60]);
        Biome.OASIS.buildBiomeSurface(null, new Random(1L), blocks, 2, 0, 0.0);
        assertEquals(Blocks.grass.blockID, blocks[2 << 11 | 63]);
        assertEquals(Blocks.dirt.blockID, blocks[2 << 11 | 62]);
        assertEquals(Blocks.stone.blockID, blocks[2 << 11 | 55]);
    }
}
