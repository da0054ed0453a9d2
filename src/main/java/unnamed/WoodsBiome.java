/*
 * A biome with ten trees per chunk that uses the inherited big tree generator one time in four and
 * the normal tree generator otherwise.
 */
package unnamed;

import java.util.Random;

public class WoodsBiome extends Biome
{
	protected WoodsBiome(int id)
	{
		super(id);
		this.biomeDecorator.treesPerChunk = 10;
	}

	@Override
	public TreeWorldGen getRandomWorldGenForTrees(Random random)
	{
		return (random.nextInt(4) == 0 ? this.worldGenBigTree : this.worldGenTrees);
	}
}
