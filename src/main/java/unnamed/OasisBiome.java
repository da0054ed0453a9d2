/*
 * Desert variant whose tree generator is always palmTree, with treesPerChunk 5. Its surface
 * depends on column height: if the topmost block with id 1 lies above 65, top and filler become
 * red sand, otherwise grass over dirt, before the desert surface pass runs.
 */
package unnamed;

import java.util.Random;

public class OasisBiome extends DesertBiome {

    private final WorldGenPalmTree palmTree = new WorldGenPalmTree();

    protected OasisBiome(int biomeID) {
        super(biomeID);
        this.biomeDecorator.treesPerChunk = 5;
    }

    @Override
    public TreeWorldGen getRandomWorldGenForTrees(Random random) {
        return this.palmTree;
    }

    @Override
    public void buildBiomeSurface(World world, Random random, byte[] blocks, int x, int z, double noise) {
        // (x & 15) << 11 | (z & 15) << 7 equals x * 2048 + z * 128 within the chunk; x = 1, z = 2
        // gives 2304.
        int column = (x & 15) << 11 | (z & 15) << 7;
        boolean isHigh = false;

        // the topmost block with id 1 decides whether the column counts as high
        for (int y = 127; y > 0; --y) {
            if (blocks[column + y] == 1) {
                isHigh = y > 65;
                break;
            }
        }

        if (isHigh) {
            this.topBlock = (byte) Blocks.redSand.blockID;
            this.fillerBlock = (byte) Blocks.redSand.blockID;
        } else {
            this.topBlock = (byte) Blocks.grass.blockID;
            this.fillerBlock = (byte) Blocks.dirt.blockID;
        }

        super.buildBiomeSurface(world, random, blocks, x, z, noise);
    }
}
