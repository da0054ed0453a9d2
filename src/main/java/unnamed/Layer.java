package unnamed;

/**
 * One stage of the biome map: turns its parent's values for an area into its own. Its random
 * numbers depend only on the world seed, its own seed and the cell, never on the area asked for.
 */
public abstract class Layer {

    private final long baseSeed;
    private long worldGenSeed;
    private long chunkSeed;
    protected Layer parent;

    public Layer(long seed) {
        // Mixing the seed with itself spreads small seeds such as 1 or 2 across all 64 bits.
        baseSeed = mix(seed, seed);
    }

    public void initWorldGenSeed(long worldSeed) {
        if (parent != null) {
            parent.initWorldGenSeed(worldSeed);
        }
        // Parents are seeded first, so the whole chain below gets the same world seed.
        worldGenSeed = mix(worldSeed, baseSeed);
    }

    public void initChunkSeed(long x, long z) {
        // Call this per cell before nextInt. The draws then depend only on the seeds and the cell.
        chunkSeed = mix(mix(worldGenSeed, x), z);
    }

    protected int nextInt(int bound) {
        // The unsigned remainder keeps the value within 0 to bound - 1 even when the state is
        // negative. bound must be above 0.
        int value = (int) Long.remainderUnsigned(chunkSeed >>> 8, bound);
        chunkSeed = mix(chunkSeed, worldGenSeed);
        return value;
    }

    /**
     * Values for sizeX by sizeZ cells from (x, z), laid out x + z * sizeX.
     */
    public abstract int[] getInts(int x, int z, int sizeX, int sizeZ);

    private static long mix(long a, long b) {
        // Scrambles bits so that neighbouring cells and seeds give unrelated values.
        long h = a + b * 0x9E3779B97F4A7C15L;
        h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
        return h ^ (h >>> 31);
    }
}
