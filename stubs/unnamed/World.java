package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the host game's world: a seed's chunks, made by ChunkProviderOverworld the first
 * time a block in them is read or written and populated once, the first time they are asked for
 * while no decoration runs. Light comes from the column heights alone; metadata is always 0.
 */
public class World {

    public final long seed;
    public final List<Entity> loadedEntityList = new ArrayList<>();
    private final BiomeSource biomeSource;
    private final ChunkProviderOverworld chunkProvider;
    private final MCHashTable2 chunks = new MCHashTable2();
    private final Set<Long> populated = new HashSet<>();

    public World(long seed) {
        this.seed = seed;
        biomeSource = new BiomeSource(seed);
        chunkProvider = new ChunkProviderOverworld(this, seed);
    }

    public ChunkPrimer getChunk(int chunkX, int chunkZ) {
        long key = ChunkPos.chunkXZ2Int(chunkX, chunkZ);
        ChunkPrimer chunk = (ChunkPrimer) chunks.lookup(key);
        if (chunk == null) {
            chunk = chunkProvider.provideChunk(chunkX, chunkZ);
            chunks.addKey(key, chunk);
        }
        if (!DecorationGuard.active && populated.add(key)) {
            chunkProvider.populateChunk(chunkProvider, chunkX, chunkZ);
        }
        return chunk;
    }

    public int getBlockId(int x, int y, int z) {
        if (y < 0 || y >= 128) {
            return 0;
        }
        return getChunk(x >> 4, z >> 4).getBlockId(x & 15, y, z & 15);
    }

    public int getBlockMetadata(int x, int y, int z) {
        return 0;
    }

    public boolean setBlock(int x, int y, int z, int blockID) {
        if (y < 0 || y >= 128) {
            return false;
        }
        getChunk(x >> 4, z >> 4).setBlock(x & 15, y, z & 15, blockID);
        return true;
    }

    public Material getBlockMaterial(int x, int y, int z) {
        int id = getBlockId(x, y, z);
        return id == 0 ? Material.air : Blocks.blocksById[id].blockMaterial;
    }

    /** One above the highest block of the column that is not air. */
    public int getHeightValue(int x, int z) {
        return getChunk(x >> 4, z >> 4).getHeightValue(x & 15, z & 15);
    }

    /** One above the highest block of the column that is solid or liquid, leaves aside. */
    public int getTopSolidOrLiquidBlock(int x, int z) {
        int y = getHeightValue(x, z);
        while (y > 0) {
            Material material = getBlockMaterial(x, y - 1, z);
            if ((material.solid || material.liquid) && material != Material.leaves) {
                break;
            }
            --y;
        }
        return y;
    }

    /** 15 in open sky, two less for every block of the column above. */
    public int getLightLevel(int x, int y, int z) {
        return Math.max(0, 15 - 2 * Math.max(0, getHeightValue(x, z) - y));
    }

    public float getBrightness(int x, int y, int z) {
        return getLightLevel(x, y, z) / 15.0F;
    }

    public BiomeSource getBiomeSource() {
        return biomeSource;
    }

    public Biome getBiomeGenForCoords(int x, int z) {
        return biomeSource.loadBlockGeneratorData(null, x, z, 1, 1)[0];
    }

    /** Water that freezes here: water in a snowy biome. */
    public boolean isBlockHydratedDirectly(int x, int y, int z) {
        return getBlockMaterial(x, y, z) == Material.water && getBiomeGenForCoords(x, z).getEnableSnow();
    }

    /** Snow settles on air over solid ground in a snowy biome. */
    public boolean canSnowAt(int x, int y, int z) {
        return getBiomeGenForCoords(x, z).getEnableSnow() && getBlockId(x, y, z) == 0
                && getBlockMaterial(x, y - 1, z).solid;
    }

    public void spawnEntityInWorld(Entity entity) {
        // It is only listed here, while the host game also files the entity in its chunk and tells
        // the world's listeners.
        loadedEntityList.add(entity);
    }
}
