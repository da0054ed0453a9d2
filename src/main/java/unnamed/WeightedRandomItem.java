package unnamed;

public class WeightedRandomItem
{
	/** Item weight used in calculating the probability that a specific item is picked */
	protected int itemWeight;

	public WeightedRandomItem(int weight)
	{
		this.itemWeight = weight;
	}
}
