/*
 * A dense forest biome: it widens the height spread of its inherited swamp tree generator and uses
 * a scaled jungle tree about one time in three.
 */
package unnamed;

import java.util.Random;

public class RainforestBiome extends Biome
{
	protected RainforestBiome(int id)
	{
		super(id);
		this.worldGenSwamp.heightVariation = 20;
		this.biomeDecorator.treesPerChunk = 10;
		this.biomeDecorator.flowersPerChunk = 4;
	}

	@Override
	public TreeWorldGen getRandomWorldGenForTrees(Random random)
	{
		// The jungle tree is a new generator on each call, so scaling it leaves the shared swamp
		// generator unchanged.
		TreeWorldGen tree = (random.nextInt(3) == 0 ? new WorldGenJungleTree() : this.worldGenSwamp);
		if (tree instanceof WorldGenJungleTree)
			tree.setScale(1.5D, 1.0D, 1.0D);
		return tree;
	}
}
