package unnamed;

/**
 * Stand-in for the host game's tool item: faster on one material, worn by each block it breaks.
 */
public class Item {

    public static final Item pickaxe = new Item(Material.rock, 4.0F, 60);

    public final Material effectiveOn;
    public final float efficiency;
    public final int maxDamage;

    public Item(Material effectiveOn, float efficiency, int maxDamage) {
        this.effectiveOn = effectiveOn;
        this.efficiency = efficiency;
        this.maxDamage = maxDamage;
    }
}
