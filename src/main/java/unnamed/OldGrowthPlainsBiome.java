/*
 * Biome that derives its tree count from value and ignores height when reshaping the terrain
 * range.
 */
package unnamed;

import java.util.Random;

public class OldGrowthPlainsBiome extends Biome {

    protected OldGrowthPlainsBiome(int biomeID) {
        super(biomeID);
    }

    @Override
    public int getTreeCount(Random random, double value) {
        // value 8 with nextDouble 0.5 gives (1 + 2 + 4) / 3, truncated to 2; nextInt(10) returning
        // 0 adds one.
        int i = (int) ((value / 8D + random.nextDouble() * 4D + 4D) / 3D);
        if (random.nextInt(10) == 0) {
            ++i;
        }

        return i;
    }

    @Override
    public double modifyMinHeight(double height, double variance) {
        // The minimum is squeezed to half of variance plus 0.125.
        return variance / 2D + 0.125D;
    }

    @Override
    public double modifyMaxHeight(double height, double variance) {
        return variance;
    }
}
