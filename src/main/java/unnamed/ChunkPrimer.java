package unnamed;

/**
 * A generated chunk: its 16x16x128 block ids laid out x << 11 | z << 7 | y, its biome ids laid
 * out z << 4 | x, and the height of each column.
 */
public class ChunkPrimer {

    final World world;
    /**
     * This is the caller's array, so writes made here show up in it.
     */
    final byte[] blocks;
    public final int chunkX;
    public final int chunkZ;
    private final byte[] biomeArray = new byte[256];
    /**
     * Every column reads 0 until generateSkylightMap or setBlock fills it in.
     */
    private final int[] heightMap = new int[256];

    public ChunkPrimer(World world, byte[] blocks, int chunkX, int chunkZ) {
        this.world = world;
        this.blocks = blocks;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public byte[] getBiomeArray() {
        return biomeArray;
    }

    /**
     * Works out every column's height: one above its highest block that is not air.
     */
    public void generateSkylightMap() {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                updateHeight(x, z);
            }
        }
    }

    int getBlockId(int x, int y, int z) {
        return blocks[x << 11 | z << 7 | y];
    }

    void setBlock(int x, int y, int z, int blockID) {
        blocks[x << 11 | z << 7 | y] = (byte) blockID;
        // Each set rescans the whole column from the top.
        updateHeight(x, z);
    }

    int getHeightValue(int x, int z) {
        return heightMap[z << 4 | x];
    }

    private void updateHeight(int x, int z) {
        // The result runs from 0 for an empty column to 128 when the top cell is filled.
        int y = 128;
        while (y > 0 && blocks[x << 11 | z << 7 | (y - 1)] == 0) {
            --y;
        }
        heightMap[z << 4 | x] = y;
    }
}
