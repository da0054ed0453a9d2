/*
 * A biome whose list of spawnable creatures is cleared when it is built.
 */
package unnamed;

public class RiverBiome extends Biome
{
	public RiverBiome(int id)
	{
		super(id);
		this.spawnableCreatureList.clear();
	}
}
