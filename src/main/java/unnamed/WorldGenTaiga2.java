/*
 * Grows a tiered conifer: leaf rings that widen and then reset as they go down, giving a stacked
 * outline over a short bare trunk. After checking that the space holds only air or leaves and that
 * the ground is grass or dirt, it places the leaves from the top down and then a trunk that may
 * stop short of the top. Otherwise it returns false and places nothing.
 */
package unnamed;

import java.util.Random;

public class WorldGenTaiga2 extends TreeWorldGen
{
	public WorldGenTaiga2()
	{
	}

	@Override
	public boolean generate(World world, Random random, int x, int y, int z)
	{
		// height is 6 to 9. The lowest 1 or 2 layers are bare trunk, leaves fill the layers above
		// them up to height, and rings grow to a radius of 2 or 3.
		int height = random.nextInt(4) + 6;
		int bareTrunk = 1 + random.nextInt(2);
		int leafHeight = height - bareTrunk;
		int maxRadius = 2 + random.nextInt(2);
		boolean validSpace = true;

		if (y >= 1 && y + height + 1 <= 128) {
			for (int checkY = y; checkY <= y + 1 + height && validSpace; ++checkY)
			{
				int checkRadius;

				// The bare trunk layers check only the centre column. Higher layers, up to one
				// above the top, check a square of maxRadius.
				if (checkY - y < bareTrunk)	checkRadius = 0;
				else {
					checkRadius = maxRadius;
				}

				for (int checkX = x - checkRadius; checkX <= x + checkRadius && validSpace; ++checkX)
				{
					for (int checkZ = z - checkRadius; checkZ <= z + checkRadius && validSpace; ++checkZ) {
						if (checkY >= 0 && checkY < 128) {
							int blockId = world.getBlockId(checkX, checkY, checkZ);

							if (blockId != 0 && blockId != Blocks.leaves.blockID)
								validSpace = false;
						}
						else {
							validSpace = false;
						}
					}
				}
			}

			if (!validSpace)	return false;
			else
			{
				int groundId = world.getBlockId(x, y - 1, z);

				if ((groundId == Blocks.grass.blockID || groundId == Blocks.dirt.blockID) && y < 128 - height - 1)
				{
					world.setBlock(x, y - 1, z, Blocks.dirt.blockID);
					int radius = random.nextInt(2);
					int radiusLimit = 1;
					int resetRadius = 0;

					// leaf layers grow wider until the limit, then restart smaller
					for (int layer = 0; layer <= leafHeight; ++layer)
					{
						// The layers go from the top down to bareTrunk above the base.
						int leafY = y + height - layer;

						for (int leafX = x - radius; leafX <= x + radius; ++leafX)
						{
							int dx = leafX - x;

							for (int leafZ = z - radius; leafZ <= z + radius; ++leafZ) {
								int dz = leafZ - z;
								if ((Math.abs(dx) != radius || Math.abs(dz) != radius || radius <= 0) &&
								!Blocks.opaqueCubeLookup[world.getBlockId(leafX, leafY, leafZ)])
									world.setBlock(leafX, leafY, leafZ, Blocks.leaves.blockID);
							}
						}

						// Example with radius starting at 0 and maxRadius 2: the layers get radius
						// 0, 1, 0, 1, 2, 1, 2, 1 and so on. After the first reset the rings start
						// again at 1, and the limit rises by one each time until it stays at
						// maxRadius.
						if (radius >= radiusLimit) {
							radius = resetRadius;
							resetRadius = 1;
							++radiusLimit;

							if (radiusLimit > maxRadius) radiusLimit = maxRadius;
						}
						else {
							++radius;
						}
					}

					// topGap is 0 to 2, so the trunk ends 1 to 3 layers below the top leaf layer.
					int topGap = random.nextInt(3);

					for (int step = 0; step < height - topGap; ++step) {
						int blockId = world.getBlockId(x, y + step, z);

						if (blockId == 0 || blockId == Blocks.leaves.blockID)
							world.setBlock(x, y + step, z, Blocks.log.blockID);
					}

					return true;
				}
				else	return false;
			}
		}
		else return false;
	}
}
