package unnamed;

public class SpawnListEntry extends WeightedRandomItem
{
	/**
	 * Holds the class of the entity to spawn.
	 */
	public Class<? extends Entity> entityClass;

	/**
	 * Defines the chance of creature to spawn. The higher the number, the more often the creature will spawn.
	 */
	public int spawnRarityRate;

	/**
	 * Holds the minimum number of entities that may spawn at once.
	 */
	public int minGroupCount;

	/**
	 * Holds the maximum number of entities that may spawn at once.
	 */
	public int maxGroupCount;

	public SpawnListEntry(Class<? extends Entity> entityClass, int rarity, int minCount, int maxCount)
	{
		// The rarity doubles as the weight used by weighted random selection.
		super(rarity);
		this.entityClass = entityClass;
		this.spawnRarityRate = rarity;
		this.minGroupCount = minCount;
		this.maxGroupCount = maxCount;
	}
}
