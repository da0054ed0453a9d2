/*
 * Turns each positive parent cell into a concrete biome id and sets every other cell to 0. The
 * biome pools are built once per world seed in initWorldGenSeed, which must run before getInts. A
 * single seeded awesomeness value decides whether each biome stays, becomes its boring variant or
 * drops out. Cells whose parent value equals the ICE_PLAINS id draw from the snowy pool instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LayerApplyBiomes extends Layer {

    private Biome[] allowedBiomes;
    private Biome[] snowyBiomes;

    /**
     * Every check in initWorldGenSeed gets the same seeded Random, so reordering these arrays can
     * change the pools for a given seed if the checks draw from it.
     */
    private static final Biome[] ALL_BIOMES = {
            Biome.DESERT, Biome.FOREST, Biome.EXTREME_HILLS, Biome.SWAMPLAND, Biome.PLAINS, Biome.TAIGA,
            Biome.OASIS, Biome.RAINFOREST, Biome.WINDSWEPT_WOODS, Biome.HILLY_SWAMP, Biome.OLD_GROWTH_PLAINS, Biome.HIGHLANDS
    };
    private static final Biome[] ALL_SNOWY_BIOMES = {Biome.ICE_DESERT, Biome.SNOWY_WOODS, Biome.ICE_MOUNTAINS, Biome.ICE_PLAINS, Biome.OLD_GROWTH_ICE_PLAINS, Biome.SNOWY_TAIGA};

    public LayerApplyBiomes(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public void initWorldGenSeed(long seed) {
        super.initWorldGenSeed(seed);

        // Seeded from the world seed alone, so the pools are identical for every call with that
        // seed.
        Random localRandom = new Random(seed);
        float awesomeness = localRandom.nextFloat();

        List<Biome> biomeList = new ArrayList<>();
        for(Biome biome : ALL_BIOMES) {
            if(!biome.awesomeness.isAwesomeEnough(awesomeness, localRandom)) {
                // A failing biome falls back to its boring variant, and a null variant drops it
                // from the pool.
                biome = biome.boringVariant;
            }
            if(biome != null) {
                biomeList.add(biome);
            }
        }

        List<Biome> snowyBiome = new ArrayList<>();

        for(Biome biome : ALL_SNOWY_BIOMES) {
            if(!biome.awesomeness.isAwesomeEnough(awesomeness, localRandom)) {
                biome = biome.boringVariant;
            }
            if(biome != null) {
                snowyBiome.add(biome);
            }
        }

        // If ICE_PLAINS did not survive, TAIGA may become SNOWY_TAIGA or that biome's boring
        // variant. The snowy pool then becomes the very same list as the normal pool, so both
        // arrays end up with equal contents.
        if(!snowyBiome.contains(Biome.ICE_PLAINS)) {
            if(biomeList.contains(Biome.TAIGA) && Awesomeness.NOT_VERY_BORING.isAwesomeEnough(awesomeness, localRandom)) {
                biomeList.set(biomeList.indexOf(Biome.TAIGA), Biome.SNOWY_TAIGA);
                if(!Biome.SNOWY_TAIGA.awesomeness.isAwesomeEnough(awesomeness, localRandom)) {
                    biomeList.set(biomeList.indexOf(Biome.SNOWY_TAIGA), Biome.SNOWY_TAIGA.boringVariant);
                }
            }
            snowyBiome = biomeList;
        }

        this.allowedBiomes = biomeList.toArray(new Biome[0]);
        this.snowyBiomes = snowyBiome.toArray(new Biome[0]);
    }

    @Override
    public int[] getInts(int xPos, int zPos, int xSize, int zSize) {
        int[] parentInts = this.parent.getInts(xPos, zPos, xSize, zSize);
        int[] newInts = IntCache.getIntCache(xSize * zSize);

        for(int z = 0; z < zSize; z++) {
            for(int x = 0; x < xSize; x++) {
                // Seeding by absolute cell position gives the same pick for a cell whatever area
                // is requested.
                this.initChunkSeed(x + xPos, z + zPos);
                int idx = x + z * xSize;
                Biome[] allowedBiomes = parentInts[idx] == Biome.ICE_PLAINS.biomeID ?
                        this.snowyBiomes : this.allowedBiomes;
                // For example, a parent value equal to the ICE_PLAINS id picks one of snowyBiomes
                // through nextInt over its length.
                newInts[idx] = parentInts[idx] > 0 ? allowedBiomes[this.nextInt(allowedBiomes.length)].biomeID : 0;
            }
        }

        return newInts;
    }
}
