package unnamed;

import java.util.Random;

public class WorldGenSand extends TreeWorldGen {
	private int sandID;
	private int radius;
	
	public WorldGenSand(int r, int sID) {
		super();
		sandID = sID;
		radius = r;
	}
	
	@Override
	public boolean generate(World world, Random random, int x, int y, int z) {
		if (world.getBlockMaterial(x, y, z) != Material.air) return false;
		// radius must be above 2, or nextInt gets a bound of zero or less; the result is between 2
		// and radius-1.
		int r = random.nextInt(radius-2) + 2, yRadius = 2;
		for (int i=x-r; i <= x+r; i++) {
			for (int j=z-r; j <= z+r; j++) {
				int dx = i-x, dz = j-z;
				// Keeps the patch round rather than square.
				if (dx*dx+dz*dz > r*r) continue;
				for (int k=y-yRadius; k <= y+yRadius; k++) {
					int blockID = world.getBlockId(i, k, j);
					// Only dirt and grass become sand, within two blocks above and below.
					if (blockID == Blocks.dirt.blockID || blockID == Blocks.grass.blockID)
						world.setBlock(i, k, j, sandID);
				}
			}
		}
		return true;
	}
	
}
