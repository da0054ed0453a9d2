/*
 * Builds a fixed figure of glass from a character template, turned to one of four horizontal
 * facings chosen at random. Each '#' cell becomes glass, and blank cells leave the world as it is.
 * It always returns true.
 */
package unnamed;

import java.util.Random;

public class WorldGenItsVeryEasy extends TreeWorldGen {

	/**
	 * Each inner array is one vertical slice with its rows listed top to bottom. WIDTH comes from
	 * the first row, so every row is read as eight characters.
	 */
	private static final String[][] SHAPE = {
		{"   ##   ",
		 "   ##   ",
		 "########",
		 "  ####  ",
		 "  ####  ",
		 "  ####  ",
		 "  ####  ",
		 "  #  #  ",
		 "  #  #  ",
		 "  #  #  ",
		 "  #  #  ",
		 "  #  #  "},
		{"        ",
		 "        ",
		 "        ",
		 "        ",
		 "        ",
		 "        ",
		 "   #    ",
		 "   #    ",
		 "        ",
		 "        ",
		 "        ",
		 "  #  #  "}
	};
	private static final int WIDTH = SHAPE[0][0].length();
	private static final int HEIGHT = SHAPE[0].length;
	private static final int DEPTH = SHAPE.length;

	@Override
	public boolean generate(World world, Random rand, int x, int y, int z) {
		// rnd 0 to 3 lays rows along +x, +z, -x or -z. Slices step along the other horizontal
		// axis.
		int rnd = rand.nextInt(4);
		int mdx = ((rnd == 0) ? 1 : ((rnd == 2) ? -1 : 0));
		int mdz = ((rnd == 1) ? 1 : ((rnd == 3) ? -1 : 0));
		// This shifts the start back half a row (8*1/2 = 4 blocks) along the row direction, so the
		// figure is centred on the given point.
		x -= mdx * WIDTH / 2;
		z -= mdz * WIDTH / 2;
		for (int fz=0; fz < DEPTH; fz++) {
			String[] slice = SHAPE[fz];
			for (int fy=0; fy < HEIGHT; fy++) {
				// fy counts up from the base while the template lists rows from the top, so fy 0
				// reads the last string.
				String row = slice[HEIGHT - fy - 1];
				for (int i=0; i < WIDTH; i++) {
					char c = row.charAt(
							mdx == 0		// rows are read backwards when laid
							? WIDTH - i - 1	// out along the z axis
							: i
						);
					if (c == '#') {
						// With mdx 1, cell i of slice fz lands at (x+i, y+fy, z+fz). With mdz 1 it
						// lands at (x+fz, y+fy, z+i). Negative facings mirror both offsets.
						world.setBlock(x + i * mdx + fz * mdz,
										   y + fy,
										   z + i * mdz + fz * mdx,
										   Blocks.glass.blockID);
					}
				}
			}
		}
		return true;
	}

}
