package unnamed;

/**
 * Same 2x zoom as LayerZoom, but the corner cell is always a random pick of the four and never the
 * most common value, which keeps borders blurred.
 */
public class LayerZoomFuzzy extends Layer {

    public LayerZoomFuzzy(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int sizeX, int sizeZ) {
        int sX = x >> 1;
        int sZ = z >> 1;
        int l = (sizeX >> 1) + 3;
        int i1 = (sizeZ >> 1) + 3;
        int[] parentInts = parent.getInts(sX, sZ, l, i1);
        int[] intArray = IntCache.getIntCache(l * 2 * i1 * 2);
        int j1 = l << 1;

        for (int i = 0; i < i1 - 1; ++i) {
            int western = parentInts[0 + (i + 0) * l];
            int eastern = parentInts[0 + (i + 1) * l];
            int index = (i << 1) * j1;

            for (int j = 0; j < l - 1; ++j) {
                int seedX = j + sX;
                int seedZ = i + sZ;
                // Seeded from the even world coordinates, so results do not depend on the window.
                initChunkSeed(seedX << 1, seedZ << 1);
                int southWest = parentInts[j + 1 + (i + 0) * l];
                int southEast = parentInts[j + 1 + (i + 1) * l];
                intArray[index] = western;
                intArray[(index++) + j1] = choose(western, eastern);
                intArray[index] = choose(western, southWest);
                intArray[(index++) + j1] = modeOrRandom(western, southWest, eastern, southEast);
                western = southWest;
                eastern = southEast;
            }
        }

        int[] result = IntCache.getIntCache(sizeX * sizeZ);

        for (int k = 0; k < sizeZ; ++k) {
            // Shifts by one cell for an odd x or z so the output starts at the requested origin.
            System.arraycopy(intArray, (k + (z & 1)) * (l << 1) + (x & 1), result, k * sizeX, sizeX);
        }

        return result;
    }

    protected int choose(int i, int j) {
        return nextInt(2) == 0 ? i : j;
    }

    protected int modeOrRandom(int i, int j, int k, int l) {
        int index = nextInt(4);

        return index == 0 ? i : index == 1 ? j : index == 2 ? k : l;
    }
}
