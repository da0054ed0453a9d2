package unnamed;

/**
 * This fills the area with ocean tiles (value 0) and, on one tile in five, land (value 1).
 * The origin is always land.
 */
public class LayerIslandInit extends Layer {

    public LayerIslandInit(long seed) {
        super(seed);
    }

    @Override
    public int[] getInts(int xArea, int zArea, int xSize, int zSize) {
        int[] newArray = IntCache.getIntCache(xSize * zSize);

        for(int z = 0; z < zSize; ++z) {
            for(int x = 0; x < xSize; ++x) {
                this.initChunkSeed((long)(xArea + x), (long)(zArea + z));
                newArray[x + z * xSize] = this.nextInt(5) == 0 ? 1 : 0;
            }
        }

        // True only when the world origin lies inside the area; e.g. xArea=-3 puts it at column 3.
        if(xArea > -xSize && xArea <= 0 && zArea > -zSize && zArea <= 0) {
            newArray[-xArea + -zArea * xSize] = 1;
        }

        return newArray;
    }
}
