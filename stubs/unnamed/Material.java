/*
 * Keeps only solidity and liquidity, fewer properties than the game's materials carry.
 */
package unnamed;

/**
 * Stand-in for the host game's block materials: whether a block is solid or liquid.
 */
public class Material {

    public static final Material air = new Material(false, false);
    public static final Material water = new Material(false, true);
    public static final Material lava = new Material(false, true);
    public static final Material rock = new Material(true, false);
    public static final Material ground = new Material(true, false);
    public static final Material wood = new Material(true, false);
    public static final Material leaves = new Material(true, false);
    public static final Material ice = new Material(true, false);
    public static final Material plants = new Material(false, false);

    public final boolean solid;
    public final boolean liquid;

    public Material(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }
}
