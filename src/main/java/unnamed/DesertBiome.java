package unnamed;

/**
 * Sand on top and below, and no trees.
 */
public class DesertBiome extends Biome {

    protected DesertBiome(int id) {
        super(id);
        this.topBlock = (byte) Blocks.sand.blockID;
        this.fillerBlock = (byte) Blocks.sand.blockID;
        // This is negative so that even the one-in-ten extra tree leaves the count below one.
        this.biomeDecorator.treesPerChunk = -999;
    }
}
