/*
 * Holds the roster of biomes and each biome's terrain, surface and decoration defaults. Every
 * constructor stores the new instance in the static biomes array at its id, so creating the static
 * constants fills the lookup table that turns layer ids into Biome objects. The chained setters
 * return this, which lets each constant set its heights, snow flag and awesomeness in one
 * expression. When a chunk is built, buildBiomeSurface rewrites the stone in one column, and
 * decorate passes the biome to its BiomeDecorator, which calls back getTreeCount and
 * getRandomWorldGenForTrees.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A biome: its heights, surface blocks, decoration and creatures. The static roster holds every
 * id the biome map can give, indexed by biomeID.
 */
public class Biome {

    /**
     * Has 32 slots, and the ids used run from 0 to 21, so slots 22 to 31 stay null. A constructor
     * given an id of 32 or more throws ArrayIndexOutOfBoundsException when it stores itself.
     */
    public static final Biome[] biomes = new Biome[32];

    public static final Biome OCEAN = new OceanBiome(0).setHeight(-1.0F, 0.4F);
    public static final Biome PLAINS = new PlainsBiome(1).setHeight(0.1F, 0.3F);
    public static final Biome DESERT = new DesertBiome(2).setHeight(0.1F, 0.2F);
    public static final Biome EXTREME_HILLS = new HillBiome(3).setHeight(0.3F, 1.5F);
    public static final Biome FOREST = new WoodsBiome(4).setHeight(0.1F, 0.3F);
    public static final Biome TAIGA = new TaigaBiome(5).setHeight(0.1F, 0.4F);
    public static final Biome SWAMPLAND = new SwampBiome(6).setHeight(-0.1F, 0.1F);
    public static final Biome RIVER = new RiverBiome(7).setHeight(-0.5F, 0.0F);
    public static final Biome FROZEN_OCEAN = new OceanBiome(8).setHeight(-1.0F, 0.4F).setEnableSnow();
    public static final Biome FROZEN_RIVER = new RiverBiome(9).setHeight(-0.5F, 0.0F).setEnableSnow();
    /**
     * A null boring variant means a world that falls short drops this biome. With NOT_VERY_BORING
     * (0.3), a world awesomeness of 0.1 passes only when nextFloat is at least 2/3, because 0.1 +
     * 0.3 * 2/3 = 0.3.
     */
    public static final Biome ICE_PLAINS = new PlainsBiome(10).setHeight(0.1F, 0.3F).setEnableSnow()
            .setAwesomeness(Awesomeness.NOT_VERY_BORING, null);
    public static final Biome ICE_MOUNTAINS = new HillBiome(11).setHeight(0.3F, 1.3F).setEnableSnow();
    /**
     * Java forbids reading a static field by simple name before its declaration, so a boring
     * variant must be declared above every constant that names it.
     */
    public static final Biome OASIS = new OasisBiome(12).setHeight(0.1F, 0.2F).setAwesomeness(Awesomeness.AWESOME, DESERT);
    public static final Biome RAINFOREST = new RainforestBiome(13).setHeight(0.1F, 0.4F).setAwesomeness(Awesomeness.AWESOME, FOREST);
    public static final Biome WINDSWEPT_WOODS = new WoodsBiome(14).setHeight(0.2F, 0.8F).setAwesomeness(Awesomeness.NOT_VERY_BORING, FOREST);
    public static final Biome HILLY_SWAMP = new SwampBiome(15).setHeight(0.05F, 0.5F).setAwesomeness(Awesomeness.NOT_VERY_BORING, SWAMPLAND);
    public static final Biome OLD_GROWTH_PLAINS = new OldGrowthPlainsBiome(16).setHeight(0.1F, 0.3F).setAwesomeness(Awesomeness.AWESOME, PLAINS);
    /**
     * VERY_AWESOME needs 0.85, and luck adds less than 0.3, so a world awesomeness below 0.55
     * always gets EXTREME_HILLS here.
     */
    public static final Biome HIGHLANDS = new HighlandsBiome(17).setHeight(0.5F, 1.0F).setAwesomeness(Awesomeness.VERY_AWESOME, EXTREME_HILLS);
    public static final Biome ICE_DESERT = new DesertBiome(18).setHeight(0.1F, 0.2F).setEnableSnow().setAwesomeness(Awesomeness.AWESOME, null);
    public static final Biome SNOWY_WOODS = new WoodsBiome(19).setHeight(0.1F, 0.3F).setEnableSnow();
    /**
     * SNOWY_WOODS keeps the BORING threshold of 0.0, so the fallback itself passes for any world
     * awesomeness of zero or more.
     */
    public static final Biome OLD_GROWTH_ICE_PLAINS = new OldGrowthPlainsBiome(20).setHeight(0.1F, 0.3F).setEnableSnow()
            .setAwesomeness(Awesomeness.AWESOME, SNOWY_WOODS);
    public static final Biome SNOWY_TAIGA = new TaigaBiome(21).setHeight(0.1F, 0.4F).setEnableSnow()
            .setAwesomeness(Awesomeness.NOT_VERY_BORING, TAIGA);

    public final int biomeID;
    public float minHeight = 0.1F;
    public float maxHeight = 0.3F;
    /**
     * The value is cast to byte because buildBiomeSurface writes it straight into the chunk's
     * byte[] of block ids.
     */
    public byte topBlock = (byte) Blocks.grass.blockID;
    public byte fillerBlock = (byte) Blocks.dirt.blockID;
    public Awesomeness awesomeness = Awesomeness.BORING;
    /** Takes this biome's place in a world not awesome enough for it; null drops it. */
    public Biome boringVariant;
    public BiomeDecorator biomeDecorator = new BiomeDecorator();
    protected TreeWorldGen worldGenTrees = new WorldGenTrees(4);
    protected TreeWorldGen worldGenBigTree = new WorldGenTrees(8);
    protected WorldGenSwamp worldGenSwamp = new WorldGenSwamp();
    protected List<SpawnListEntry> spawnableCreatureList = new ArrayList<>();
    private boolean enableSnow = false;

    /**
     * Subclass constructors run after this one returns, so they can replace topBlock, fillerBlock,
     * decorator counts and the spawn list.
     */
    protected Biome(int id) {
        biomeID = id;
        biomes[id] = this;
        // Every biome starts with this pig entry, and a subclass may change it after super
        // returns.
        spawnableCreatureList.add(new SpawnListEntry(EntityPig.class, 10, 2, 4));
    }

    protected Biome setHeight(float min, float max) {
        minHeight = min;
        maxHeight = max;
        return this;
    }

    protected Biome setEnableSnow() {
        enableSnow = true;
        return this;
    }

    protected Biome setAwesomeness(Awesomeness level, Biome boring) {
        awesomeness = level;
        boringVariant = boring;
        return this;
    }

    public boolean getEnableSnow() {
        return enableSnow;
    }

    public double modifyMinHeight(double height, double variance) {
        // For example, a height of 0.1 and a variance of 0.5 give 0.2.
        return height + variance * 0.2;
    }

    public double modifyMaxHeight(double height, double variance) {
        // For example, a height of 0.3 and a variance of 0.5 give 0.15.
        return height * variance;
    }

    public WorldGenerator getRandomWorldGenForTrees(Random random) {
        // One call in ten returns the generator built with 8, and the rest return the one built
        // with 4.
        return random.nextInt(10) == 0 ? worldGenBigTree : worldGenTrees;
    }

    public int getTreeCount(Random random, double value) {
        // The noise value is ignored here. DesertBiome's -999 gives -999 or -998, and either count
        // makes the decorator's tree loop run zero times.
        return biomeDecorator.treesPerChunk + (random.nextInt(10) == 0 ? 1 : 0);
    }

    public List<SpawnListEntry> getSpawnableList(EnumCreatureType type) {
        return spawnableCreatureList;
    }

    public void decorate(World world, Random random, int x, int z) {
        biomeDecorator.decorate(world, random, this, x, z);
    }

    /**
     * Turns the top stone of the column into topBlock over a few fillerBlock, as deep as the noise
     * says; under water the top gets fillerBlock too. Air starts a new surface below it.
     */
    public void buildBiomeSurface(World world, Random random, byte[] blocks, int x, int z, double noise) {
        // Noise 0 gives (int)(3 + under 0.25) = 3. Noise -9 gives 0. Noise -12 gives -1, which is
        // clamped to 0.
        int depth = Math.max(0, (int) (noise / 3.0 + 3.0 + random.nextDouble() * 0.25));
        // This matches ChunkPrimer's x << 11 | z << 7 | y layout, and masking with 15 keeps world
        // coordinates inside the chunk. For example, x = 1 and z = 0 give a column base of 2048.
        int column = (x & 15) << 11 | (z & 15) << 7;
        // -1 means no surface is under way, so the next stone starts one.
        int remaining = -1;
        for (int y = 127; y >= 0; --y) {
            int index = column | y;
            if (blocks[index] == 0) {
                // Air ends the current surface, so the floor under a cave or overhang gets its own
                // top layer.
                remaining = -1;
            } else if (blocks[index] == Blocks.stone.blockID) {
                if (remaining == -1) {
                    remaining = depth;
                    if (depth > 0) {
                        // Stone at y 62 or above gets topBlock, and lower stone gets fillerBlock.
                        // A depth of 0 changes nothing here but sets remaining to 0, so the stone
                        // below stays untouched until the next air.
                        blocks[index] = y >= 62 ? topBlock : fillerBlock;
                    }
                } else if (remaining > 0) {
                    // With a depth of 3, one top block plus three filler blocks replace stone.
                    // Blocks that are neither air nor stone, such as water, leave remaining
                    // unchanged.
                    --remaining;
                    blocks[index] = fillerBlock;
                }
            }
        }
    }
}
