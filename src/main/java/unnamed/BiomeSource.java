package unnamed;

/**
 * A world's biome map, built from a chain of layers seeded with the world seed. Land and ocean
 * are settled at a coarse scale, then biomes and rivers are zoomed up on their own and mixed.
 */
public class BiomeSource {

    /** One value per 4x4 blocks. */
    private final Layer quarterScale;
    /** One value per block. */
    private final Layer blockScale;

    public BiomeSource(long seed) {
        Layer land = new LayerIslandInit(1L);
        land = new LayerZoomFuzzy(2L, land);
        land = new LayerIsland(3L, land);
        land = new LayerZoom(4L, land);
        land = new LayerIsland(5L, land);
        land = new LayerSnow(6L, land);
        land = new LayerZoom(7L, land);
        land = new LayerIsland(8L, land);
        // Rivers and biomes zoom the same land the same number of times, so their cells line up
        // for LayerMixRiver.
        Layer rivers = LayerZoom.magnify(100L, new LayerInitRiver(9L, land), 6);
        rivers = new LayerSmooth(11L, new LayerComputeRiver(10L, rivers));
        // Changing any seed or reordering these layers changes the map of every world.
        Layer biomes = LayerZoom.magnify(200L, new LayerApplyBiomes(12L, land), 6);
        biomes = new LayerSmooth(13L, biomes);
        quarterScale = new LayerMixRiver(14L, biomes, rivers);
        blockScale = new LayerZoomVoronoi(15L, quarterScale);
        // Seeding reaches the layers beneath through their parents.
        blockScale.initWorldGenSeed(seed);
    }

    /**
     * The biomes of width by height cells of 4x4 blocks from cell (x, z), laid out x + z * width.
     */
    public Biome[] getBiomesForGeneration(Biome[] biomes, int x, int z, int width, int height) {
        return toBiomes(biomes, quarterScale.getInts(x, z, width, height));
    }

    /**
     * The biomes of width by height blocks from block (x, z), laid out x + z * width.
     */
    public Biome[] loadBlockGeneratorData(Biome[] biomes, int x, int z, int width, int height) {
        return toBiomes(biomes, blockScale.getInts(x, z, width, height));
    }

    private static Biome[] toBiomes(Biome[] biomes, int[] ids) {
        // The caller's array is reused only when it is large enough. Callers must use the returned
        // array, and entries past ids.length keep their old values.
        if (biomes == null || biomes.length < ids.length) {
            biomes = new Biome[ids.length];
        }
        for (int i = 0; i < ids.length; i++) {
            // An id outside 0 to 31 throws, and an id with no registered biome gives null.
            biomes[i] = Biome.biomes[ids[i]];
        }
        return biomes;
    }
}
