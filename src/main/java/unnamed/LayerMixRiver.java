/*
 * Merges a biome chain and a river chain over the same area. Ocean cells keep their biome. Cells
 * whose river value is non-negative take that river value, or FROZEN_RIVER when the biome there
 * enables snow. All other cells keep the biome. Negative river values, such as the -1 from
 * LayerComputeRiver, mean no river.
 */
package unnamed;

public class LayerMixRiver extends Layer {

    private Layer biomePatternGeneratorChain;
    private Layer riverPatternGeneratorChain;


    public LayerMixRiver(long seed, Layer parent, Layer zoomed) {
        super(seed);
        this.parent = parent;
        // parent and biomePatternGeneratorChain refer to the same layer.
        this.biomePatternGeneratorChain = parent;
        this.riverPatternGeneratorChain = zoomed;
    }

    @Override
    public void initWorldGenSeed(long seed) {
        // Both chains are seeded before this layer, since getInts reads from both.
        this.biomePatternGeneratorChain.initWorldGenSeed(seed);
        this.riverPatternGeneratorChain.initWorldGenSeed(seed);
        super.initWorldGenSeed(seed);
    }

    @Override
    public int[] getInts(int xArea, int zArea, int xSize, int zSize) {
        int[] biomeArray = this.biomePatternGeneratorChain.getInts(xArea, zArea, xSize, zSize);
        int[] riverArray = this.riverPatternGeneratorChain.getInts(xArea, zArea, xSize, zSize);
        int[] newArray = IntCache.getIntCache(xSize * zSize);

        for(int i = 0; i < xSize * zSize; ++i) {
            if(biomeArray[i] == Biome.OCEAN.biomeID) {
                newArray[i] = biomeArray[i];
            } else if(riverArray[i] >= 0) {
                // Biome ids from the biome chain index Biome.biomes directly, so each must be a
                // valid index with a biome in it.
                if(Biome.biomes[biomeArray[i]].getEnableSnow()) {
                    newArray[i] = Biome.FROZEN_RIVER.biomeID;
                } else {
                    newArray[i] = riverArray[i];
                }
            } else {
                newArray[i] = biomeArray[i];
            }
        }

        return newArray;
    }
}
