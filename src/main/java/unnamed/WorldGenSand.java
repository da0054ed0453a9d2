/*
 * Turns dirt and grass into the given block inside a round patch around a point, from two blocks
 * below it to two above. It returns false and changes nothing unless the starting block is air.
 */
package unnamed;

import java.util.Random;

public class WorldGenSand extends TreeWorldGen {
	private int sandID;
	private int radius;
	
	public WorldGenSand(int radius, int sandID) {
		super();
		this.sandID = sandID;
		this.radius = radius;
	}
	
	@Override
	public boolean generate(World world, Random random, int x, int y, int z) {
		if (world.getBlockMaterial(x, y, z) != Material.air) return false;
		// size is 2 to radius-1; for example, radius 5 gives 2 to 4. radius must be above 2, or
		// nextInt gets a bound that is not positive.
		int size = random.nextInt(radius-2) + 2, yRadius = 2;
		for (int blockX=x-size; blockX <= x+size; blockX++) {
			for (int blockZ=z-size; blockZ <= z+size; blockZ++) {
				int dx = blockX-x, dz = blockZ-z;
				// Columns more than size blocks from the centre are skipped, which makes the patch
				// round rather than square.
				if (dx*dx+dz*dz > size*size) continue;
				for (int blockY=y-yRadius; blockY <= y+yRadius; blockY++) {
					int blockID = world.getBlockId(blockX, blockY, blockZ);
					if (blockID == Blocks.dirt.blockID || blockID == Blocks.grass.blockID)
						world.setBlock(blockX, blockY, blockZ, sandID);
				}
			}
		}
		return true;
	}
	
}
