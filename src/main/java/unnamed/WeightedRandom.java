/*
 * Picks one item from a collection or an array, with a chance in proportion to each item's
 * itemWeight. It draws a number below the total weight, then subtracts weights in iteration order
 * until the number goes negative, and returns the item that crossed zero. The two-argument forms
 * first sum the weights; callers that already hold the total can pass it in and skip that pass.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class WeightedRandom {

	public static int getTotalWeight(Collection items)
	{
		int total = 0;
		Iterator iterator = items.iterator();

		while (iterator.hasNext())
		{
			// An element that is not a WeightedRandomItem makes this cast throw
			// ClassCastException.
			WeightedRandomItem item = (WeightedRandomItem)iterator.next();
			total += item.itemWeight;
		}

		return total;
	}

	/**
	 * Returns a random choice from the input items list, each of which has a weight proportional to its average return
	 * rate.
	 */
	public static WeightedRandomItem getRandomItem(Random random, Collection items, int totalWeight)
	{
		// A total of zero or less is refused, because nextInt needs a positive bound.
		if (totalWeight <= 0) { throw new IllegalArgumentException(); }
		else {
			int remaining = random.nextInt(totalWeight);
			Iterator iterator = items.iterator();

			WeightedRandomItem item;

			do
			{
				// This returns null only when the total passed in is larger than the real sum of
				// weights and the draw falls past that sum.
				if (!iterator.hasNext()) { return null; }

				item = (WeightedRandomItem)iterator.next();
				// Example: weights 3, 5 and 2 (total 10) with a draw of 6 give 6-3=3, then 3-5=-2,
				// so the second item is returned. Draws 0-2 pick the first item, 3-7 the second
				// and 8-9 the third.
				remaining -= item.itemWeight;
			}
			while (remaining >= 0);

			return item;
		}
	}

	public static WeightedRandomItem getRandomItem(Random random, Collection items)
	{
		return getRandomItem(random, items, getTotalWeight(items));
	}

	public static int getTotalWeight(WeightedRandomItem[] items)
	{
		int total = 0;
		WeightedRandomItem[] array = items;
		int count = items.length;

		for (int index = 0; index < count; ++index)
		{
			WeightedRandomItem item = array[index];
			total += item.itemWeight;
		}

		return total;
	}

	public static WeightedRandomItem getRandomItem(Random random, WeightedRandomItem[] items, int totalWeight)
	{
		if (totalWeight <= 0) { throw new IllegalArgumentException(); }
		else {
			int remaining = random.nextInt(totalWeight);
			WeightedRandomItem[] array = items;
			int count = items.length;

			for (int index = 0; index < count; ++index)
			{
				WeightedRandomItem item = array[index];
				remaining -= item.itemWeight;

				// The array form follows the same rule: the first item that makes the remainder
				// negative wins, and null comes only from an oversized total.
				if (remaining < 0) { return item; }
			}

			return null;
		}
	}

	public static WeightedRandomItem getRandomItem(Random random, WeightedRandomItem[] items)
	{
		return getRandomItem(random, items, getTotalWeight(items));
	}
}
