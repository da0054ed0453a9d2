/*
 * A biome with few trees, many mushrooms and reeds, and some clay, whose tree generator is always
 * the inherited swamp one.
 */
package unnamed;

import java.util.Random;

public class SwampBiome extends Biome
{
	protected SwampBiome(int id)
	{
		super(id);
		this.biomeDecorator.treesPerChunk = 2;
		this.biomeDecorator.flowersPerChunk = -999;
		this.biomeDecorator.mushroomsPerChunk = 8;
		this.biomeDecorator.reedsPerChunk = 10;
		this.biomeDecorator.clayPerChunk = 1;
	}

	@Override
	public TreeWorldGen getRandomWorldGenForTrees(Random random)
	{
		return this.worldGenSwamp;
	}
}
