package unnamed;

/**
 * Stand-in for the host game's player: the item in hand and what it can dig.
 */
public class EntityPlayer extends Entity {

    private ItemStack currentItem;

    public EntityPlayer(World world, ItemStack held) {
        super(world);
        currentItem = held;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public void destroyCurrentItem() {
        currentItem = null;
    }

    /** Rock needs a tool made for it; anything else comes loose by hand. */
    public boolean canHarvestBlock(Blocks block) {
        return block.blockMaterial != Material.rock || currentItem != null && currentItem.item.effectiveOn == Material.rock;
    }

    public float getStrVsBlock(Blocks block) {
        return currentItem == null ? 1.0F : currentItem.getStrVsBlock(block);
    }
}
