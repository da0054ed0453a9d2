/*
 * Doubles the parent grid's resolution the same way LayerZoom does, expanding each parent cell
 * into a 2×2 block and copying out a window shifted by the parity of x and z. Its diagonal cell,
 * though, is always a random pick among the four corners rather than a majority.
 */
package unnamed;

public class LayerZoomFuzzy extends Layer {

    public LayerZoomFuzzy(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int sizeX, int sizeZ) {
        int sX = x >> 1;
        int sZ = z >> 1;
        int parentSizeX = (sizeX >> 1) + 3;
        int parentSizeZ = (sizeZ >> 1) + 3;
        int[] parentInts = parent.getInts(sX, sZ, parentSizeX, parentSizeZ);
        int[] intArray = IntCache.getIntCache(parentSizeX * 2 * parentSizeZ * 2);
        int zoomedSizeX = parentSizeX << 1;

        for (int i = 0; i < parentSizeZ - 1; ++i) {
            int topLeft = parentInts[0 + (i + 0) * parentSizeX];
            int bottomLeft = parentInts[0 + (i + 1) * parentSizeX];
            int index = (i << 1) * zoomedSizeX;

            for (int j = 0; j < parentSizeX - 1; ++j) {
                int seedX = j + sX;
                int seedZ = i + sZ;
                initChunkSeed(seedX << 1, seedZ << 1);
                int topRight = parentInts[j + 1 + (i + 0) * parentSizeX];
                int bottomRight = parentInts[j + 1 + (i + 1) * parentSizeX];
                intArray[index] = topLeft;
                intArray[(index++) + zoomedSizeX] = choose(topLeft, bottomLeft);
                intArray[index] = choose(topLeft, topRight);
                intArray[(index++) + zoomedSizeX] = modeOrRandom(topLeft, topRight, bottomLeft, bottomRight);
                topLeft = topRight;
                bottomLeft = bottomRight;
            }
        }

        int[] result = IntCache.getIntCache(sizeX * sizeZ);

        for (int k = 0; k < sizeZ; ++k) {
            // Odd x or z skips the first column or row, since the scratch grid starts at twice sX
            // and sZ.
            System.arraycopy(intArray, (k + (z & 1)) * zoomedSizeX + (x & 1), result, k * sizeX, sizeX);
        }

        return result;
    }

    protected int choose(int i, int j) {
        return nextInt(2) == 0 ? i : j;
    }

    /**
     * Always consumes one nextInt(4) roll, even when all four inputs are equal.
     */
    protected int modeOrRandom(int i, int j, int k, int l) {
        int index = nextInt(4);

        return index == 0 ? i : index == 1 ? j : index == 2 ? k : l;
    }
}
