/*
 * Doubles the resolution of the parent grid. getInts asks the parent for a window at half the
 * coordinates with three cells of margin, expands each parent cell into a 2×2 block in a scratch
 * grid, then copies out the requested window shifted by the parity of x and z. In each block the
 * top-left keeps the parent value, the two edge cells pick between neighbours with choose, and the
 * diagonal cell uses modeOrRandom. magnify stacks factor of these layers seeded seed, seed + 1 and
 * onward.
 */
package unnamed;

public class LayerZoom extends Layer {

    public LayerZoom(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int sizeX, int sizeZ) {
        // The arithmetic shift floors negatives too: x = -3 gives sX = -2, whose doubled column
        // starts at -4.
        int sX = x >> 1;
        int sZ = z >> 1;
        int parentSizeX = (sizeX >> 1) + 3;
        int parentSizeZ = (sizeZ >> 1) + 3;
        int[] parentInts = parent.getInts(sX, sZ, parentSizeX, parentSizeZ);
        // The buffer is twice the parent size each way; the last row and column pair stay
        // unwritten, and the copy below only reads the written region.
        int[] intArray = IntCache.getIntCache(parentSizeX * 2 * parentSizeZ * 2);
        int zoomedSizeX = parentSizeX << 1;

        for (int i = 0; i < parentSizeZ - 1; ++i) {
            int topLeft = parentInts[0 + (i + 0) * parentSizeX];
            int bottomLeft = parentInts[0 + (i + 1) * parentSizeX];
            int index = (i << 1) * zoomedSizeX;

            for (int j = 0; j < parentSizeX - 1; ++j) {
                int seedX = j + sX;
                int seedZ = i + sZ;
                // The rolls after this seed run in a fixed order (cell below, cell to the right,
                // then diagonal), so reordering these lines changes the output.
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
            // The scratch grid starts at twice sX, so odd x skips one column: x = 5 gives sX = 2,
            // grid start 4, offset 1.
            System.arraycopy(intArray, (k + (z & 1)) * zoomedSizeX + (x & 1), result, k * sizeX, sizeX);
        }

        return result;
    }

    protected int choose(int i, int j) {
        return nextInt(2) == 0 ? i : j;
    }

    /**
     * Returns a value shared by three inputs, else one shared by a pair while the other two
     * differ, so (3, 3, 5, 7) gives 3. Only when neither holds, as for (3, 3, 5, 5) or four
     * distinct values, does nextInt(4) pick one.
     */
    protected int modeOrRandom(int i, int j, int k, int l) {
        if (j == k && k == l) {
            return j;
        }

        if (i == j && i == k) {
            return i;
        }

        if (i == j && i == l) {
            return i;
        }

        if (i == k && i == l) {
            return i;
        }

        if (i == j && k != l) {
            return i;
        }

        if (i == k && j != l) {
            return i;
        }

        if (i == l && j != k) {
            return i;
        }

        if (j == i && k != l) {
            return j;
        }

        if (j == k && i != l) {
            return j;
        }

        if (j == l && i != k) {
            return j;
        }

        if (k == i && j != l) {
            return k;
        }

        if (k == j && i != l) {
            return k;
        }

        if (k == l && i != j) {
            return k;
        }

        if (l == i && j != k) {
            return k;
        }

        if (l == j && i != k) {
            return k;
        }

        if (l == k && i != j) {
            return k;
        }

        int index = nextInt(4);

        return index == 0 ? i : index == 1 ? j : index == 2 ? k : l;
    }

    public static Layer magnify(long seed, Layer parentLayer, int factor) {
        Layer parent = parentLayer;

        for (int n = 0; n < factor; ++n) {
            parent = new LayerZoom(seed + n, parent);
        }

        return parent;
    }
}
