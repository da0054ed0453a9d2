package unnamed;

import java.util.Random;

/**
 * Stand-in for the host game's plain trees: a trunk on grass or dirt under a rounded crown of
 * leaves; a larger base height makes the big tree.
 */
public class WorldGenTrees extends TreeWorldGen {

    private final int baseHeight;

    public WorldGenTrees(int baseHeight) {
        this.baseHeight = baseHeight;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        int height = baseHeight + random.nextInt(3);
        int radius = baseHeight > 5 ? 3 : 2;
        int ground = world.getBlockId(x, y - 1, z);
        if (y < 1 || y + height + 1 > 128 || ground != Blocks.grass.blockID && ground != Blocks.dirt.blockID) {
            return false;
        }
        for (int checkY = y; checkY <= y + height; checkY++) {
            if (world.getBlockId(x, checkY, z) != 0) {
                return false;
            }
        }
        world.setBlock(x, y - 1, z, Blocks.dirt.blockID);
        for (int leafY = y + height - radius; leafY <= y + height; leafY++) {
            int r = leafY == y + height ? radius - 1 : radius;
            for (int leafX = x - r; leafX <= x + r; leafX++) {
                for (int leafZ = z - r; leafZ <= z + r; leafZ++) {
                    if (world.getBlockId(leafX, leafY, leafZ) == 0) {
                        world.setBlock(leafX, leafY, leafZ, Blocks.leaves.blockID);
                    }
                }
            }
        }
        for (int step = 0; step < height; step++) {
            world.setBlock(x, y + step, z, Blocks.log.blockID);
        }
        return true;
    }
}
