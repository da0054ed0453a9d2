package unnamed;

import java.util.Random;

public class OldGrowthPlainsBiome extends Biome {

    protected OldGrowthPlainsBiome(int biomeID) {
        super(biomeID);
    }

    @Override
    public int getTreeCount(Random random, double value) {
        // The tree count grows with value; at value 0 it lies between 1 and 2, sometimes raised by
        // one.
        int i = (int) ((value / 8D + random.nextDouble() * 4D + 4D) / 3D);
        if (random.nextInt(10) == 0) {
            ++i;
        }

        return i;
    }

    @Override
    public double modifyMinHeight(double value1, double value2) {
        // The minimum is squeezed to half of value2 plus 0.125.
        return value2 / 2D + 0.125D;
    }

    @Override
    public double modifyMaxHeight(double value1, double value2) {
        return value2;
    }
}
