/*
 * Biome whose decorator gets treesPerChunk -999 and flowersPerChunk 4.
 */
package unnamed;

public class PlainsBiome extends Biome {

    protected PlainsBiome(int biomeID) {
        super(biomeID);
        this.biomeDecorator.treesPerChunk = -999;
        this.biomeDecorator.flowersPerChunk = 4;
    }
}
