/*
 * A biome with ten trees per chunk that uses the first taiga generator one time in three and the
 * second otherwise.
 */
package unnamed;

import java.util.Random;

public class TaigaBiome extends Biome
{
	public TaigaBiome(int id)
	{
		super(id);
		this.biomeDecorator.treesPerChunk = 10;
	}

	@Override
	public TreeWorldGen getRandomWorldGenForTrees(Random random)
	{
		return (random.nextInt(3) == 0 ? new WorldGenTaiga1() : new WorldGenTaiga2());
	}
}
