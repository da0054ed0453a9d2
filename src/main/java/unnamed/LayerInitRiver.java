/*
 * Output has the same area as the parent, with each cell's random choice seeded by its absolute
 * position.
 */
package unnamed;

/**
 * This replaces every non-zero value from the parent array area with 2 or 3; zeroes stay 0.
 */
public class LayerInitRiver extends Layer {

    public LayerInitRiver(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int xPos, int zPos, int xSize, int zSize) {
        int[] start = this.parent.getInts(xPos, zPos, xSize, zSize);
        int[] newArray = IntCache.getIntCache(xSize * zSize);

        for(int z = 0; z < zSize; ++z) {
            for(int x = 0; x < xSize; ++x) {
                // Seeding from absolute coordinates makes each cell's value independent of the
                // requested area.
                this.initChunkSeed((long)(x + xPos), (long)(z + zPos));
                // nextInt(2) + 2 yields 2 or 3 with equal chance.
                newArray[x + z * xSize] = start[x + z * xSize] != 0 ? this.nextInt(2) + 2 : 0;
            }
        }

        return newArray;
    }
}
