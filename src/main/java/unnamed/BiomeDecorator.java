/*
 * Places a biome's features in a chunk. Each x and z is chunkX or chunkZ plus nextInt(16) + 8, so
 * features fall from 8 to 23 blocks past the given coordinates. decorate runs clay, one sand
 * attempt, trees, flowers, mushrooms and reeds in that order, and every position draws from the
 * same Random. Changing the order or the number of draws therefore moves every later feature for
 * the same seed. mobSpawnerNoise must be set before decorate, because decorate reads it with no
 * null check.
 */
package unnamed;

import java.util.Random;

/**
 * Places a biome's features over the 16x16 area offset by 8 from a chunk: clay and sand by the
 * water, trees, flowers, mushrooms and reeds.
 */
public class BiomeDecorator {

    /**
     * The count actually used comes from the biome's getTreeCount, and a negative result places no
     * trees.
     */
    public int treesPerChunk = 0;
    public int flowersPerChunk = 2;
    public int mushroomsPerChunk = 0;
    public int reedsPerChunk = 0;
    public int clayPerChunk = 0;
    /** The noise the tree count is read from; the chunk provider sets it before decorating. */
    public NoiseGeneratorOctaves mobSpawnerNoise;
    private final WorldGenerator clayGen = new BlockDiskFeature(4);
    private final WorldGenerator sandGen = new WorldGenSand(7, Blocks.sand.blockID);
    private final WorldGenerator flowerGen = new WorldGenPlant(Blocks.flower.blockID, false);
    private final WorldGenerator mushroomGen = new WorldGenPlant(Blocks.mushroom.blockID, false);
    private final WorldGenerator reedGen = new WorldGenPlant(Blocks.reed.blockID, true);

    public void decorate(World world, Random random, Biome biome, int chunkX, int chunkZ) {
        for (int i = 0; i < clayPerChunk; i++) {
            int x = chunkX + random.nextInt(16) + 8;
            int z = chunkZ + random.nextInt(16) + 8;
            // The clay disc is centred one block below the height that getTopSolidOrLiquidBlock
            // gives.
            clayGen.generate(world, random, x, world.getTopSolidOrLiquidBlock(x, z) - 1, z);
        }
        int sandX = chunkX + random.nextInt(16) + 8;
        int sandZ = chunkZ + random.nextInt(16) + 8;
        int sandY = world.getTopSolidOrLiquidBlock(sandX, sandZ);
        // Sand gets exactly one attempt per chunk, whatever the counts are, and only when the
        // block under that height is water.
        if (world.getBlockMaterial(sandX, sandY - 1, sandZ) == Material.water) {
            sandGen.generate(world, random, sandX, sandY, sandZ);
        }
        // The noise is sampled as a single 1 by 1 value at (chunkX, chunkZ) and passed to
        // getTreeCount, which Biome itself ignores.
        double noise = mobSpawnerNoise.generateNoiseOctaves(null, chunkX, chunkZ, 1, 1, 0.5, 0.5)[0];
        int trees = biome.getTreeCount(random, noise);
        for (int i = 0; i < trees; i++) {
            int x = chunkX + random.nextInt(16) + 8;
            int z = chunkZ + random.nextInt(16) + 8;
            // getRandomWorldGenForTrees is asked again for each tree, so big and normal trees mix
            // within a chunk.
            biome.getRandomWorldGenForTrees(random).generate(world, random, x, world.getHeightValue(x, z), z);
        }
        scatter(world, random, flowerGen, flowersPerChunk, chunkX, chunkZ);
        scatter(world, random, mushroomGen, mushroomsPerChunk, chunkX, chunkZ);
        scatter(world, random, reedGen, reedsPerChunk, chunkX, chunkZ);
    }

    private void scatter(World world, Random random, WorldGenerator generator, int count, int chunkX, int chunkZ) {
        for (int i = 0; i < count; i++) {
            int x = chunkX + random.nextInt(16) + 8;
            int z = chunkZ + random.nextInt(16) + 8;
            generator.generate(world, random, x, world.getHeightValue(x, z), z);
        }
    }
}
