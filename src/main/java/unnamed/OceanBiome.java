/*
 * Biome whose spawnableCreatureList is emptied once the base constructor has run.
 */
package unnamed;

public class OceanBiome extends Biome {

    public OceanBiome(int biomeID) {
        super(biomeID);
        this.spawnableCreatureList.clear();
    }
}
