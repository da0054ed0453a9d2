package unnamed;

/**
 * Zooms by 4 (stretch 2). Each parent cell gets a jittered sample point, and every output cell
 * takes the value of the nearest of the four surrounding points.
 */
public class LayerZoomVoronoi extends Layer {

    public LayerZoomVoronoi(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int sizeX, int sizeZ) {
        // Moving the origin by 2 centres the 4x4 blocks between parent samples; the mask in the
        // final copy undoes this offset.
        x -= 2;
        z -= 2;
        int stretch = 2;
        int scale = 1 << stretch;
        int sX = x >> stretch;
        int sZ = z >> stretch;
        int l = (sizeX >> stretch) + 3;
        int i1 = (sizeZ >> stretch) + 3;
        int[] parentInts = parent.getInts(sX, sZ, l, i1);
        int j1 = l << stretch;
        int k1 = i1 << stretch;
        int[] intArray = IntCache.getIntCache(j1 * k1);

        for (int i = 0; i < i1 - 1; ++i) {
            int western = parentInts[i * l];
            int eastern = parentInts[(i + 1) * l];
            for (int j = 0; j < l - 1; ++j) {
                // The jitter range is 0.9 of the 4-cell spacing, so offsets stay within about plus
                // or minus 1.8 cells and neighbouring points never swap places.
                double d = scale * 0.9;
                // Each corner point is seeded from its own world coordinates, so adjacent blocks
                // rebuild identical shared corners.
                initChunkSeed(((long) j + sX) << stretch, ((long) i + sZ) << stretch);
                double d1 = (nextInt(1024) / 1024.0 - 0.5) * d;
                double d2 = (nextInt(1024) / 1024.0 - 0.5) * d;
                initChunkSeed(((long) j + sX + 1L) << stretch, ((long) i + sZ) << stretch);
                double d3 = (nextInt(1024) / 1024.0 - 0.5) * d + scale;
                double d4 = (nextInt(1024) / 1024.0 - 0.5) * d;
                initChunkSeed(((long) j + sX) << stretch, ((long) i + sZ + 1L) << stretch);
                double d5 = (nextInt(1024) / 1024.0 - 0.5) * d;
                double d6 = (nextInt(1024) / 1024.0 - 0.5) * d + scale;
                initChunkSeed(((long) j + sX + 1L) << stretch, ((long) i + sZ + 1L) << stretch);
                double d7 = (nextInt(1024) / 1024.0 - 0.5) * d + scale;
                double d8 = (nextInt(1024) / 1024.0 - 0.5) * d + scale;
                int southWest = parentInts[j + 1 + i * l];
                int southEast = parentInts[j + 1 + (i + 1) * l];
                for (int k = 0; k < scale; ++k) {
                    int index = ((i << stretch) + k) * j1 + (j << stretch);
                    for (int n = 0; n < scale; ++n) {
                        double d9 = (k - d2) * (k - d2) + (n - d1) * (n - d1);
                        double d10 = (k - d4) * (k - d4) + (n - d3) * (n - d3);
                        double d11 = (k - d6) * (k - d6) + (n - d5) * (n - d5);
                        double d12 = (k - d8) * (k - d8) + (n - d7) * (n - d7);
                        // Ties fall through to southEast, because all comparisons are strict.
                        if (d9 < d10 && d9 < d11 && d9 < d12) {
                            intArray[index] = western;
                        } else if (d10 < d9 && d10 < d11 && d10 < d12) {
                            intArray[index] = southWest;
                        } else if (d11 < d9 && d11 < d10 && d11 < d12) {
                            intArray[index] = eastern;
                        } else {
                            intArray[index] = southEast;
                        }
                        ++index;
                    }
                }
                western = southWest;
                eastern = southEast;
            }
        }
        int[] result = IntCache.getIntCache(sizeX * sizeZ);
        for (int m = 0; m < sizeZ; ++m) {
            // (x & 3) and (z & 3) pick the offset into the 4x4 blocks; the +2 shift above makes a
            // block edge line up with each sample.
            System.arraycopy(intArray, (m + (z & scale - 1)) * (l << stretch) + (x & scale - 1), result, m * sizeX, sizeX);
        }

        return result;
    }
}
