/*
 * Grows a tree that can stand in shallow water. It first sinks to the ground under any air or
 * water, checks that the trunk and canopy space is clear, then places a leaf canopy, a log trunk
 * and strands of leaves that hang down. Water is accepted only on the base layer, so the foot of
 * the trunk may be under water. When the space or the ground is not suitable it returns false and
 * changes nothing; minHeight and heightVariation are public fields that set the height range.
 */
package unnamed;

import java.util.Random;

public class WorldGenSwamp extends TreeWorldGen
{
	/** The minimum height of a generated tree. */
	public int minHeight = 5;

	/** Random extra height added on top of the minimum height. */
	public int heightVariation = 4;

	public WorldGenSwamp()
	{
	}

	@Override
	public boolean generate(World world, Random random, int x, int y, int z)
	{
		// With the default values, trunkHeight is 5 to 8. heightVariation must be positive for
		// nextInt.
		int trunkHeight = random.nextInt(this.heightVariation) + this.minHeight;
		boolean validSpace = true;

		// search down through air and water for the ground
		while (world.getBlockMaterial(x, y-1, z) == Material.air || world.getBlockMaterial(x, y-1, z) == Material.water) y--;

		// This refuses a tree whose trunk, plus one block above it, would reach past height 128.
		if (y >= 1 && y + trunkHeight + 1 <= 128)
		{
			int checkY;
			int checkX;

			for (checkY = y; checkY <= y + 1 + trunkHeight; ++checkY)
			{
				int checkRadius = 1;

				// The base layer checks only the trunk block. The top three layers check a 7x7
				// area, and every layer between checks 3x3.
				if (checkY == y) checkRadius = 0;
				if (checkY >= y + 1 + trunkHeight - 2) checkRadius = 3;

				for (checkX = x - checkRadius; checkX <= x + checkRadius && validSpace; ++checkX)
					for (int checkZ = z - checkRadius; checkZ <= z + checkRadius && validSpace; ++checkZ)
						if (checkY >= 0 && checkY < 128)
						{
							int blockId = world.getBlockId(checkX, checkY, checkZ);

							// Air and leaves are always allowed, water only at the base layer, and
							// any other block stops the tree.
							if (blockId != 0 && blockId != Blocks.leaves.blockID)
								if (blockId != Blocks.waterStill.blockID && blockId != Blocks.waterMoving.blockID)
									validSpace = false;
								// water is only allowed at the base
								else if (checkY > y) validSpace = false;
						}
						else validSpace = false;
			}

			if (!validSpace) return false;
			else {
				int groundId = world.getBlockId(x, y - 1, z);

				// The ground must be grass or dirt, and it becomes dirt under the trunk.
				if ((groundId == Blocks.grass.blockID || groundId == Blocks.dirt.blockID) && y < 128 - trunkHeight - 1) {
					world.setBlock(x, y - 1, z, Blocks.dirt.blockID);

					// leaves at the top
					for (int leafY = y - 3 + trunkHeight; leafY <= y + trunkHeight; ++leafY) {
						// The four leaf layers run from trunkHeight-3 to trunkHeight above the
						// base, so layer is -3 to 0. With integer division, leafRadius = 2 -
						// layer/2 gives 3, 3, 2, 2 from bottom to top.
						int layer = leafY - (y + trunkHeight);
						int leafRadius = 2 - layer / 2;

						for (int leafX = x - leafRadius; leafX <= x + leafRadius; ++leafX) {
							int dx = leafX - x;
							for (int leafZ = z - leafRadius; leafZ <= z + leafRadius; ++leafZ) {
								int dz = leafZ - z;
								// Corner blocks are never placed on the top layer and are placed
								// one time in two on the other layers. Blocks that already hold an
								// opaque cube are kept.
								if ((Math.abs(dx) != leafRadius ||
									 Math.abs(dz) != leafRadius ||
									 random.nextInt(2) != 0 &&
									 layer != 0) &&
									!Blocks.opaqueCubeLookup[world.getBlockId(leafX, leafY, leafZ)]) {
									world.setBlock(leafX, leafY, leafZ, Blocks.leaves.blockID);
								}
							}
						}
					}

					// trunk
					for (int step = 0; step < trunkHeight; ++step) {
						// Logs replace air, leaves or water, so the canopy's centre leaves up to
						// trunkHeight-1 become trunk and the top layer keeps a leaf in its centre.
						int blockId = world.getBlockId(x, y + step, z);
						if (blockId == 0 ||
							blockId == Blocks.leaves.blockID ||
							blockId == Blocks.waterMoving.blockID ||
							blockId == Blocks.waterStill.blockID) {
							world.setBlock(x, y + step, z, Blocks.log.blockID);
						}
					}

					// hang strands of leaves below the open edges of the canopy
					for (int hangX = x - 3; hangX <= x + 3; ++hangX) {
						for (int hangZ = z - 3; hangZ <= z + 3; ++hangZ) {
							// Only the lowest canopy layer is scanned. A strand starts from a leaf
							// that has air below it and air on at least one side.
							int hangY = y - 3 + trunkHeight;
							if (world.getBlockId(hangX, hangY, hangZ) == Blocks.leaves.blockID &&
								world.getBlockId(hangX, hangY-1, hangZ) == 0 &&
							   (world.getBlockId(hangX+1, hangY, hangZ) == 0 ||
								world.getBlockId(hangX-1, hangY, hangZ) == 0 ||
								world.getBlockId(hangX, hangY, hangZ+1) == 0 ||
								world.getBlockId(hangX, hangY, hangZ-1) == 0)) {
								// Each pass writes leaves at hangY and then moves down one block.
								// It stops when the block below is not air, at height 0, or on a
								// 1-in-4 roll.
								while (world.getBlockId(hangX, hangY-1, hangZ) == 0 &&
										hangY > 0 &&
										random.nextInt(4) != 0) {
									world.setBlock(hangX, hangY--, hangZ, Blocks.leaves.blockID);
								}
							}
						}
					}

					return true;
				}
				else return false;
			}
		}
		else	return false;
	}
}
