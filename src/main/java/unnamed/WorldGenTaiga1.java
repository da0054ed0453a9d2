/*
 * Grows a narrow conifer: a log trunk with a cone of leaves that widens from a point at the top to
 * a random radius, then narrows by one on its lowest layer. It checks the trunk column and the
 * leafy layers for anything other than air or leaves. It returns false without placing blocks when
 * the space or the ground is not suitable.
 */
package unnamed;

import java.util.Random;

public class WorldGenTaiga1 extends TreeWorldGen
{
	public WorldGenTaiga1()
	{
	}

	@Override
	public boolean generate(World world, Random random, int x, int y, int z)
	{
		// height is 7 to 11, and leafStart is 3 or 4 below it, so leaves cover 4 or 5 layers.
		// maxRadius is 1 up to that layer count; for example, height 9 and leafStart 6 give 4
		// layers and a maxRadius of 1 to 4.
		int height = random.nextInt(5) + 7;
		int leafStart = height - random.nextInt(2) - 3;
		int maxRadius = 1 + random.nextInt(height - leafStart + 1);
		boolean validSpace = true;

		if (y >= 1 && y + height + 1 <= 128) {
			for (int checkY = y; checkY <= y + 1 + height && validSpace; ++checkY) {
				int checkRadius;

				// Layers below leafStart check only the trunk column. From leafStart up, including
				// the block above the top, they check a square of maxRadius.
				if (checkY - y < leafStart) {
					checkRadius = 0;
				}
				else {
					checkRadius = maxRadius;
				}

				for (int checkX = x - checkRadius; checkX <= x + checkRadius && validSpace; ++checkX) {
					for (int checkZ = z - checkRadius; checkZ <= z + checkRadius && validSpace; ++checkZ) {
						if (checkY >= 0 && checkY < 128) {
							int blockId = world.getBlockId(checkX, checkY, checkZ);

							if (blockId != 0 && blockId != Blocks.leaves.blockID) {
								validSpace = false;
							}
						}
						else {
							validSpace = false;
						}
					}
				}
			}

			if (!validSpace) {
				return false;
			}
			else {
				int groundId = world.getBlockId(x, y - 1, z);

				if ((groundId == Blocks.grass.blockID || groundId == Blocks.dirt.blockID) && y < 128 - height - 1) {
					world.setBlock(x, y - 1, z, Blocks.dirt.blockID);
					int radius = 0;

					// With height 9, leafStart 6 and maxRadius 2, the layers from the top down get
					// radius 0, 1, 2 and then 1, after the drop that follows the second-lowest
					// layer.
					for (int leafY = y + height; leafY >= y + leafStart; --leafY)
					{
						for (int leafX = x - radius; leafX <= x + radius; ++leafX)
						{
							int dx = leafX - x;

							for (int leafZ = z - radius; leafZ <= z + radius; ++leafZ) {
								int dz = leafZ - z;
								// Square corners are left out except at radius 0, which rounds
								// each layer. Opaque blocks already in place are kept.
								if ((Math.abs(dx) != radius || Math.abs(dz) != radius || radius <= 0) &&
								!Blocks.opaqueCubeLookup[world.getBlockId(leafX, leafY, leafZ)])
									world.setBlock(leafX, leafY, leafZ, Blocks.leaves.blockID);
							}
						}

						if (radius >= 1 && leafY == y + leafStart + 1)
							--radius;
						else if (radius < maxRadius)
							++radius;
					}

					// Logs reach height-2 above the base, so the top two leaf layers have no trunk
					// through them.
					for (int step = 0; step < height - 1; ++step)
					{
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
