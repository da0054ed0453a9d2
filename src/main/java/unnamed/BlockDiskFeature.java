package unnamed;

import java.util.Random;

public class BlockDiskFeature extends WorldGenerator {
    private int fillBlock = Blocks.clay.blockID;
    private int radius;

    public BlockDiskFeature(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean generate(World world, Random rand, int x, int y, int z) {
        if (world.getBlockMaterial(x, y, z) != Material.water) {
            return false;
        }
        int size = rand.nextInt(this.radius - 2) + 2;
        int halfHeight = 1;
        for (int blockX = x - size; blockX <= x + size; blockX++) {
            for (int blockZ = z - size; blockZ <= z + size; blockZ++) {
                int dx = blockX - x;
                int dz = blockZ - z;
                // only columns inside the circle
                if (dx * dx + dz * dz <= size * size) {
                    for (int blockY = y - halfHeight; blockY <= y + halfHeight; blockY++) {
                        int blockId = world.getBlockId(blockX, blockY, blockZ);
                        if (blockId == Blocks.dirt.blockID || blockId == Blocks.clay.blockID) {
                            world.setBlock(blockX, blockY, blockZ, this.fillBlock);
                        }
                    }
                }
            }
        }
        return true;
    }
}
