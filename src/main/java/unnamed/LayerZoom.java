package unnamed;

public class LayerZoom extends Layer {

    public LayerZoom(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    /**
     * Doubles resolution: each parent cell becomes a 2x2 block whose other three cells come from
     * random choices between neighbours.
     */
    @Override
    public int[] getInts(int x, int z, int sizeX, int sizeZ) {
        int sX = x >> 1;
        int sZ = z >> 1;
        // Half the size plus 3 covers odd origins and sizes; for sizeX=16, 11 parent columns are
        // fetched and 10 parent cells per row are expanded.
        int l = (sizeX >> 1) + 3;
        int i1 = (sizeZ >> 1) + 3;
        int[] parentInts = parent.getInts(sX, sZ, l, i1);
        // The buffer is 2l by 2i1; the last row and column pair stay unwritten, and the copy below
        // only reads the written region.
        int[] intArray = IntCache.getIntCache(l * 2 * i1 * 2);
        int j1 = l << 1;

        for (int i = 0; i < i1 - 1; ++i) {
            int western = parentInts[0 + (i + 0) * l];
            int eastern = parentInts[0 + (i + 1) * l];
            int index = (i << 1) * j1;

            for (int j = 0; j < l - 1; ++j) {
                int seedX = j + sX;
                int seedZ = i + sZ;
                // Seeded by the even world coordinate of the 2x2 block, so every window that
                // covers this block gets the same choices.
                initChunkSeed(seedX << 1, seedZ << 1);
                int southWest = parentInts[j + 1 + (i + 0) * l];
                int southEast = parentInts[j + 1 + (i + 1) * l];
                intArray[index] = western;
                // The index++ moves on to the second column of the pair; (index + j1) addresses
                // the row below.
                intArray[(index++) + j1] = choose(western, eastern);
                intArray[index] = choose(western, southWest);
                intArray[(index++) + j1] = modeOrRandom(western, southWest, eastern, southEast);
                western = southWest;
                eastern = southEast;
            }
        }

        int[] result = IntCache.getIntCache(sizeX * sizeZ);

        for (int k = 0; k < sizeZ; ++k) {
            // An odd x or z starts the copy one cell into the block, which realigns the doubled
            // grid with the requested origin.
            System.arraycopy(intArray, (k + (z & 1)) * (l << 1) + (x & 1), result, k * sizeX, sizeX);
        }

        return result;
    }

    protected int choose(int i, int j) {
        return nextInt(2) == 0 ? i : j;
    }

    /**
     * Returns a value shared by at least three inputs, otherwise one shared by a pair, otherwise
     * one of the four picked at random. The checks run in a fixed order that decides ties, and
     * each one consumes no random numbers.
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

    /**
     * Stacks factor zoom layers, each seeded seed+n; factor 0 returns the given layer unchanged.
     */
    public static Layer magnify(long seed, Layer parentParentLayer, int factor) {
        Layer parent = parentParentLayer;

        for (int n = 0; n < factor; ++n) {
            parent = new LayerZoom(seed + n, parent);
        }

        return parent;
    }
}
