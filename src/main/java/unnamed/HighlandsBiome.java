/*
 * Biome with six tree attempts per chunk, mostly taiga trees, whose minimum height is left as
 * given.
 */
package unnamed;

import java.util.Random;

public class HighlandsBiome extends Biome {

    protected HighlandsBiome(int id) {
        super(id);
        this.biomeDecorator.treesPerChunk = 6;
    }

    @Override
    public WorldGenerator getRandomWorldGenForTrees(Random random) {
        // Half the picks use the parent's choice; of the rest, one in three is WorldGenTaiga1 and
        // two in three WorldGenTaiga2, so 1/6 and 1/3 overall.
        return random.nextInt(2) == 0 ? random.nextInt(3) == 0 ? new WorldGenTaiga1() : new WorldGenTaiga2() : super.getRandomWorldGenForTrees(random);
    }

    @Override
    public double modifyMinHeight(double height, double variance) {
        // The variance argument is ignored.
        return height;
    }
}
