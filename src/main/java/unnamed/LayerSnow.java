/*
 * Maps each cell of the parent grid to a new id: 0 stays 0, and any other value becomes
 * Biome.ICE_PLAINS's id when nextInt(5) returns 0 and id 1 otherwise. initChunkSeed is called with
 * the cell's world coordinates before each roll.
 */
package unnamed;

public class LayerSnow extends Layer {

    public LayerSnow(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int xMin, int zMin, int xSize, int zSize) {
        int xStart = xMin - 1;
        int zStart = zMin - 1;
        int newXSize = xSize + 2;
        int newZSize = zSize + 2;
        int[] parentInts = parent.getInts(xStart, zStart, newXSize, newZSize);
        int[] intArray = IntCache.getIntCache(xSize * zSize);

        for (int z = 0; z < zSize; ++z) {
            for (int x = 0; x < xSize; ++x) {
                // The parent window was requested one cell wider on every side, so output cell (x,
                // z) is read at (x + 1, z + 1) in rows of newXSize.
                int parentBiome = parentInts[(x + 1) + (z + 1) * newXSize];
                initChunkSeed((x + xMin), (z + zMin));

                if (parentBiome == 0) {
                    intArray[x + z * xSize] = 0;
                } else {
                    int biomeID;
                    if (nextInt(5) == 0) {
                        biomeID = Biome.ICE_PLAINS.biomeID;
                    } else {
                        biomeID = 1;
                    }

                    intArray[x + z * xSize] = biomeID;
                }
            }
        }

        return intArray;
    }
}
