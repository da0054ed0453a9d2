/*
 * Grows a leaning palm on grass: a log trunk that steps one block sideways, in a random direction,
 * at two points, topped by a leaf block and eight drooping fronds. It first checks that the trunk
 * area is air and stays within heights 1 to 127. If it is not, it returns false before placing
 * anything. Leaves are only put into air.
 */
package unnamed;

import java.util.Random;

public class WorldGenPalmTree extends TreeWorldGen
{
	@Override
	public boolean generate(World world, Random random, int x, int y, int z)
	{
		if (world.getBlockId(x, y - 1, z) != Blocks.grass.blockID)
			return false;

		// The segment lengths are 2-4 and 1-3, and up to 2 more blocks can be added, so the trunk
		// is 3 to 9 blocks tall; for example 3+2+1 gives 6.
		int firstSegment = random.nextInt(3) + 2;
		int secondSegment = random.nextInt(3) + 1;
		// The trunk has two bends: after firstSegment blocks and again after secondSegment more,
		// with 0-2 further blocks on top.
		int trunkHeight = firstSegment + secondSegment + random.nextInt(3);

		for (int checkY = y; checkY < y + trunkHeight; ++checkY)
		{
			// The top two trunk layers must have a clear 5x5 area and the lower layers a clear 3x3
			// area, all around the starting column.
			int checkRadius = checkY < y + trunkHeight - 2 ? 1 : 2;
			for (int checkX = x - checkRadius; checkX <= x + checkRadius; ++checkX)
				for (int checkZ = z - checkRadius; checkZ <= z + checkRadius; ++checkZ)
					if (checkY <= 0 || checkY > 127 || world.getBlockId(checkX, checkY, checkZ) != 0)
						return false;
		}

		// The grass under the base is turned into dirt.
		world.setBlock(x, y - 1, z, Blocks.dirt.blockID);
		int direction = random.nextInt(4);
		int dx = direction == 0 ? 1 : direction == 2 ? -1 : 0;
		int dz = direction == 1 ? 1 : direction == 3 ? -1 : 0;

		// the trunk shifts sideways at each of its two bends
		for (int step = 0; step < trunkHeight; ++step)
		{
			// With firstSegment 3 and secondSegment 2, steps 0-2 stand at the start, steps 3-4
			// stand one block over, and step 5 onward stands two blocks over.
			if (step == firstSegment || step == firstSegment + secondSegment) {
				x += dx;
				z += dz;
			}
			world.setBlock(x, y + step, z, Blocks.log.blockID);
		}

		// top is the first block above the last log. At this point x and z hold the shifted top
		// column.
		int top = y + trunkHeight;

		if (world.getBlockId(x, top, z) == 0)
			world.setBlock(x, top, z, Blocks.leaves.blockID);

		// fronds in eight directions, dropping one block from the second block on
		for (int dirX = -1; dirX <= 1; ++dirX)
		{
			for (int dirZ = -1; dirZ <= 1; ++dirZ)
			{
				if (dirX != 0 || dirZ != 0) {
					// Straight fronds reach 4 blocks out and diagonal ones 3. Distances 1-2 go at
					// the top level and distances from 2 outward go one level lower, so distance 2
					// is filled at both heights.
					int length = (dirX == 0 || dirZ == 0) ? 5 : 4;
					for (int dist = 1; dist < length; ++dist) {
						if (dist <= 2 && world.getBlockId(x + dirX * dist, top, z + dirZ * dist) == 0)
							world.setBlock(x + dirX * dist, top, z + dirZ * dist, Blocks.leaves.blockID);
						if (dist >= 2 && world.getBlockId(x + dirX * dist, top - 1, z + dirZ * dist) == 0)
							world.setBlock(x + dirX * dist, top - 1, z + dirZ * dist, Blocks.leaves.blockID);
					}
				}
			}
		}

		return true;
	}
}
