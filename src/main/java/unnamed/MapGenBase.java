package unnamed;

import java.util.Random;

/**
 * Carves features that may start in any chunk within range and run into the chunk being
 * generated. Each source chunk gets a Random seeded from the world seed and its position.
 */
public class MapGenBase {

    protected int range = 8;
    protected Random rand = new Random();

    public void generate(ChunkProvider provider, World world, int chunkX, int chunkZ, byte[] blocks) {
        rand.setSeed(world.seed);
        // Halving and doubling then adding 1 makes each multiplier odd. For example, 10 gives 11
        // and -7 gives -5.
        long seedX = rand.nextLong() / 2L * 2L + 1L;
        long seedZ = rand.nextLong() / 2L * 2L + 1L;
        // Range 8 covers 17 by 17 source chunks, which is 289 calls per generated chunk.
        for (int x = chunkX - range; x <= chunkX + range; x++) {
            for (int z = chunkZ - range; z <= chunkZ + range; z++) {
                // Seeding by the source chunk alone lets a feature carve alike into every chunk it
                // reaches. ^ binds after +, so the whole sum is xored.
                rand.setSeed((long) x * seedX + (long) z * seedZ ^ world.seed);
                recursiveGenerate(world, x, z, chunkX, chunkZ, blocks);
            }
        }
    }

    /**
     * Carves into blocks, the chunk at (chunkX, chunkZ), whatever starts in the source chunk.
     */
    protected void recursiveGenerate(World world, int sourceX, int sourceZ, int chunkX, int chunkZ, byte[] blocks) {
    }
}
