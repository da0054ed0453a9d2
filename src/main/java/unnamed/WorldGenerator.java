package unnamed;

import java.util.Random;

/**
 * Places one feature at a position; returns whether it did.
 */
public abstract class WorldGenerator {

    /**
     * The callers shown here ignore the result.
     */
    public abstract boolean generate(World world, Random random, int x, int y, int z);
}
