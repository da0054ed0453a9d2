/*
 * Holds one pair of chunk coordinates that can serve as a hash key, through a hash built from the
 * packed long and field-by-field equality. It also measures the squared horizontal distance from
 * the chunk's centre to an entity.
 */
package unnamed;

public class ChunkPos {

    public int chunkX;
    public int chunkZ;

    public ChunkPos(int x, int z) {
        chunkX = x;
        chunkZ = z;
    }

    // packs both coordinates into one long, x in the low half
    public static long chunkXZ2Int(int x, int z) {
        return ((long)x & 4294967295L) | (((long)z & 4294967295L) << 32);
    }

    @Override
    public int hashCode() {
        long key = chunkXZ2Int(chunkX, chunkZ);
        return (int)key ^ (int)(key >> 32);
    }

    @Override
    public boolean equals(Object object) {
        ChunkPos pos = (ChunkPos)object;
        return pos.chunkX == this.chunkX && pos.chunkZ == this.chunkZ;
    }

    public double getDistanceSqToEntity(Entity entity) {
        // The centre is 8 blocks into the 16-block chunk, so chunkX 2 gives 40.
        double centerX = chunkX * 16 + 8;
        double centerZ = chunkZ * 16 + 8;
        double dx = centerX - entity.posX;
        double dz = centerZ - entity.posZ;
        return dx * dx + dz * dz;
    }
}
