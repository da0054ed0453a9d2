/*
 * Magnifies the parent grid fourfold by nearest-point assignment. Each corner of each parent cell
 * gets a point jittered from its lattice position, seeded from that corner's scaled coordinates.
 * Each of the 4×4 output cells inside a parent cell then takes the parent value of the nearest of
 * its four corner points. The scratch grid is finally cropped to the requested window using the
 * low two bits of the shifted x and z.
 */
package unnamed;

public class LayerZoomVoronoi extends Layer {

    public LayerZoomVoronoi(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int sizeX, int sizeZ) {
        // The final crop uses these shifted values, so it stays aligned: x = 0 becomes -2, sX =
        // -1, grid start -4, offset 2.
        x -= 2;
        z -= 2;
        int stretch = 2;
        int scale = 1 << stretch;
        int sX = x >> stretch;
        int sZ = z >> stretch;
        // sizeX = 16 asks for 16 / 4 + 3 = 7 parent columns and a 28-wide scratch grid.
        int parentSizeX = (sizeX >> stretch) + 3;
        int parentSizeZ = (sizeZ >> stretch) + 3;
        int[] parentInts = parent.getInts(sX, sZ, parentSizeX, parentSizeZ);
        int zoomedSizeX = parentSizeX << stretch;
        int zoomedSizeZ = parentSizeZ << stretch;
        int[] intArray = IntCache.getIntCache(zoomedSizeX * zoomedSizeZ);

        for (int i = 0; i < parentSizeZ - 1; ++i) {
            int topLeft = parentInts[i * parentSizeX];
            int bottomLeft = parentInts[(i + 1) * parentSizeX];
            for (int j = 0; j < parentSizeX - 1; ++j) {
                // Each offset is (r / 1024 - 0.5) times 3.6, with r from nextInt(1024): r = 512
                // leaves the point on its lattice corner, and r = 0 moves it 1.8 cells back.
                double jitter = scale * 0.9;
                initChunkSeed(((long) j + sX) << stretch, ((long) i + sZ) << stretch);
                double topLeftX = (nextInt(1024) / 1024.0 - 0.5) * jitter;
                double topLeftZ = (nextInt(1024) / 1024.0 - 0.5) * jitter;
                // A corner shared by neighbouring cells is reseeded with the same arguments
                // whichever cell computes it, so those cells see matching corner points.
                initChunkSeed(((long) j + sX + 1L) << stretch, ((long) i + sZ) << stretch);
                double topRightX = (nextInt(1024) / 1024.0 - 0.5) * jitter + scale;
                double topRightZ = (nextInt(1024) / 1024.0 - 0.5) * jitter;
                initChunkSeed(((long) j + sX) << stretch, ((long) i + sZ + 1L) << stretch);
                double bottomLeftX = (nextInt(1024) / 1024.0 - 0.5) * jitter;
                double bottomLeftZ = (nextInt(1024) / 1024.0 - 0.5) * jitter + scale;
                initChunkSeed(((long) j + sX + 1L) << stretch, ((long) i + sZ + 1L) << stretch);
                double bottomRightX = (nextInt(1024) / 1024.0 - 0.5) * jitter + scale;
                double bottomRightZ = (nextInt(1024) / 1024.0 - 0.5) * jitter + scale;
                int topRight = parentInts[j + 1 + i * parentSizeX];
                int bottomRight = parentInts[j + 1 + (i + 1) * parentSizeX];
                for (int offsetZ = 0; offsetZ < scale; ++offsetZ) {
                    int index = ((i << stretch) + offsetZ) * zoomedSizeX + (j << stretch);
                    for (int offsetX = 0; offsetX < scale; ++offsetX) {
                        // Squared distances are enough to find the nearest point, so no square
                        // roots are taken.
                        double topLeftDistance = (offsetZ - topLeftZ) * (offsetZ - topLeftZ) + (offsetX - topLeftX) * (offsetX - topLeftX);
                        double topRightDistance = (offsetZ - topRightZ) * (offsetZ - topRightZ) + (offsetX - topRightX) * (offsetX - topRightX);
                        double bottomLeftDistance = (offsetZ - bottomLeftZ) * (offsetZ - bottomLeftZ) + (offsetX - bottomLeftX) * (offsetX - bottomLeftX);
                        double bottomRightDistance = (offsetZ - bottomRightZ) * (offsetZ - bottomRightZ) + (offsetX - bottomRightX) * (offsetX - bottomRightX);
                        // Ties fall through to bottomRight, because all comparisons are strict.
                        if (topLeftDistance < topRightDistance && topLeftDistance < bottomLeftDistance && topLeftDistance < bottomRightDistance) {
                            intArray[index] = topLeft;
                        } else if (topRightDistance < topLeftDistance && topRightDistance < bottomLeftDistance && topRightDistance < bottomRightDistance) {
                            intArray[index] = topRight;
                        } else if (bottomLeftDistance < topLeftDistance && bottomLeftDistance < topRightDistance && bottomLeftDistance < bottomRightDistance) {
                            intArray[index] = bottomLeft;
                        } else {
                            intArray[index] = bottomRight;
                        }
                        ++index;
                    }
                }
                topLeft = topRight;
                bottomLeft = bottomRight;
            }
        }
        int[] result = IntCache.getIntCache(sizeX * sizeZ);
        for (int m = 0; m < sizeZ; ++m) {
            // Subtraction binds tighter than &, so z & scale - 1 is z & 3.
            System.arraycopy(intArray, (m + (z & scale - 1)) * zoomedSizeX + (x & scale - 1), result, m * sizeX, sizeX);
        }

        return result;
    }
}
