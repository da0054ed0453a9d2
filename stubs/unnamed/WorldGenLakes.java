package unnamed;

import java.util.Random;

/**
 * Stand-in for the host game's lake generator: a 3x3 pool one block deep, only where the given
 * height is the ground's top and the ground holds it on every side.
 */
public class WorldGenLakes extends WorldGenerator {

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                boolean inside = Math.abs(dx) < 2 && Math.abs(dz) < 2;
                if (!world.getBlockMaterial(x + dx, y, z + dz).solid || inside && (world.getBlockId(x + dx, y + 1, z + dz) != 0
                        || !world.getBlockMaterial(x + dx, y - 1, z + dz).solid)) {
                    return false;
                }
            }
        }
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                world.setBlock(x + dx, y, z + dz, Blocks.waterStill.blockID);
            }
        }
        return true;
    }
}
