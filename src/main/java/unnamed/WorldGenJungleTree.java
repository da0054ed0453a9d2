package unnamed;

import java.util.Random;

/**
 * The rainforest's tall tree: a long bare trunk with short branches, crowned by wide leaf discs.
 * setScale's height stretches the trunk.
 */
public class WorldGenJungleTree extends TreeWorldGen {

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        // The trunk is 10 to 17 blocks before scaling and truncates; 12 at height 1.5 gives 18.
        int height = (int) ((random.nextInt(8) + 10) * heightScale);
        // Width 1 gives radius 3, and width 0.5 rounds 1.5 up to 2.
        int crownRadius = (int) Math.round(3 * widthScale);
        // The ground sits at y - 1. The checks reach y + height + 1, which must stay at 127 or
        // below.
        if (y < 1 || y + height + 2 > 128) {
            return false;
        }
        int ground = world.getBlockId(x, y - 1, z);
        if (ground != Blocks.grass.blockID && ground != Blocks.dirt.blockID) {
            return false;
        }
        // the trunk needs a clear column, the crown a clear disc around its top
        for (int checkY = y; checkY <= y + height + 1; ++checkY) {
            // From two below the trunk top upward the crown's square is checked; below that, only
            // the trunk column. Leaves count as clear.
            int radius = checkY >= y + height - 2 ? crownRadius : 0;
            for (int checkX = x - radius; checkX <= x + radius; ++checkX) {
                for (int checkZ = z - radius; checkZ <= z + radius; ++checkZ) {
                    int blockId = world.getBlockId(checkX, checkY, checkZ);
                    if (blockId != 0 && blockId != Blocks.leaves.blockID) {
                        return false;
                    }
                }
            }
        }
        // Grass under the trunk turns to dirt.
        world.setBlock(x, y - 1, z, Blocks.dirt.blockID);
        for (int step = 0; step < height; ++step) {
            world.setBlock(x, y + step, z, Blocks.log.blockID);
        }
        // a short branch with a leaf tuft every few blocks up the upper half of the trunk
        for (int branchY = y + height / 2; branchY < y + height - 3; branchY += 2 + random.nextInt(2)) {
            int direction = random.nextInt(4);
            int bx = x + (direction == 0 ? 1 : direction == 2 ? -1 : 0);
            int bz = z + (direction == 1 ? 1 : direction == 3 ? -1 : 0);
            world.setBlock(bx, branchY, bz, Blocks.log.blockID);
            placeLeafDisc(world, bx, branchY + 1, bz, 1);
        }
        // the crown: two wide discs and a narrower one on top
        placeLeafDisc(world, x, y + height - 2, z, crownRadius);
        placeLeafDisc(world, x, y + height - 1, z, crownRadius);
        // When crownRadius is 0 this radius is -1 and places nothing.
        placeLeafDisc(world, x, y + height, z, crownRadius - 1);
        return true;
    }

    private void placeLeafDisc(World world, int x, int y, int z, int radius) {
        for (int leafX = x - radius; leafX <= x + radius; ++leafX) {
            for (int leafZ = z - radius; leafZ <= z + radius; ++leafZ) {
                int dx = leafX - x;
                int dz = leafZ - z;
                // The +1 rounds the disc: radius 1 fills a 3x3 square, and radius 3 takes in (3,
                // 1). Leaves go only into air.
                if (dx * dx + dz * dz <= radius * radius + 1 && world.getBlockId(leafX, y, leafZ) == 0) {
                    world.setBlock(leafX, y, leafZ, Blocks.leaves.blockID);
                }
            }
        }
    }
}
