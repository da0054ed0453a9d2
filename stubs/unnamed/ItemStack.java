package unnamed;

/**
 * Stand-in for the host game's item stack: a count of one item and its wear.
 */
public class ItemStack {

    public final Item item;
    public int stackSize;
    public int itemDamage;

    public ItemStack(Item item, int stackSize) {
        this.item = item;
        this.stackSize = stackSize;
    }

    public float getStrVsBlock(Blocks block) {
        return block.blockMaterial == item.effectiveOn ? item.efficiency : 1.0F;
    }

    /** Wears the tool by one; worn out, the stack loses an item. */
    public void onBlockDestroyed(int blockID, int x, int y, int z) {
        if (++itemDamage >= item.maxDamage) {
            itemDamage = 0;
            --stackSize;
        }
    }

    public void onItemBroken(EntityPlayer player) {
    }
}
