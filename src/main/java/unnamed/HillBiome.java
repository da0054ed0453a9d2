/*
 * Biome that only passes its id to Biome and changes nothing else.
 */
package unnamed;

public class HillBiome extends Biome {

    protected HillBiome(int id) {
        super(id);
    }
}
