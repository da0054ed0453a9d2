package unnamed;

/**
 * Stand-in for the host game's blocks: the ones the mod names, with their material, hardness,
 * step sound and drop. Ids are 1..127, stone is 1.
 */
public class Blocks {

    public static final Blocks[] blocksById = new Blocks[128];
    public static final boolean[] opaqueCubeLookup = new boolean[128];
    private static final StepSound stoneSound = new StepSound("stone", 1.0F, 1.0F);
    private static final StepSound groundSound = new StepSound("gravel", 1.0F, 0.8F);
    private static final StepSound woodSound = new StepSound("wood", 1.0F, 1.0F);
    private static final StepSound grassSound = new StepSound("grass", 1.0F, 1.0F);

    public static final Blocks stone = new Blocks(1, Material.rock, 1.5F, stoneSound, true);
    public static final Blocks grass = new Blocks(2, Material.ground, 0.6F, grassSound, true);
    public static final Blocks dirt = new Blocks(3, Material.ground, 0.5F, groundSound, true);
    public static final Blocks waterMoving = new Blocks(4, Material.water, -1.0F, stoneSound, false);
    public static final Blocks waterStill = new Blocks(5, Material.water, -1.0F, stoneSound, false);
    public static final Blocks lavaMoving = new Blocks(6, Material.lava, -1.0F, stoneSound, false);
    public static final Blocks sand = new Blocks(7, Material.ground, 0.5F, groundSound, true);
    public static final Blocks redSand = new Blocks(8, Material.ground, 0.5F, groundSound, true);
    public static final Blocks log = new Blocks(9, Material.wood, 2.0F, woodSound, true);
    public static final Blocks leaves = new Blocks(10, Material.leaves, 0.2F, grassSound, false);
    public static final Blocks glass = new Blocks(11, Material.rock, 0.3F, stoneSound, false);
    public static final Blocks clay = new Blocks(12, Material.ground, 0.6F, groundSound, true);
    public static final Blocks ice = new Blocks(13, Material.ice, 0.5F, stoneSound, false);
    public static final Blocks snow = new Blocks(14, Material.plants, 0.1F, grassSound, false);
    public static final Blocks flower = new Blocks(15, Material.plants, 0.0F, grassSound, false);
    public static final Blocks mushroom = new Blocks(16, Material.plants, 0.0F, grassSound, false);
    public static final Blocks reed = new Blocks(17, Material.plants, 0.0F, grassSound, false);

    public final int blockID;
    public final Material blockMaterial;
    /** Seconds-like toughness; negative cannot be dug, 0 breaks at once. */
    public final float hardness;
    public final StepSound stepSound;

    public Blocks(int id, Material material, float hardness, StepSound sound, boolean opaque) {
        blockID = id;
        blockMaterial = material;
        this.hardness = hardness;
        stepSound = sound;
        blocksById[id] = this;
        opaqueCubeLookup[id] = opaque;
    }

    /**
     * The share of the block one tick of digging removes: the player's strength against it over
     * 20 ticks a point of hardness, a quarter of that where the player cannot harvest it.
     */
    public float getDigSpeed(EntityPlayer player) {
        if (hardness < 0.0F) {
            return 0.0F;
        }
        if (hardness == 0.0F) {
            return 1.0F;
        }
        float speed = player.getStrVsBlock(this) / (hardness * 20.0F);
        return player.canHarvestBlock(this) ? speed : speed / 4.0F;
    }

    public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {
    }

    /** Drops the block as an item where it stood. */
    public void harvestBlock(World world, int x, int y, int z, int metadata) {
        world.spawnEntityInWorld(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, blockID));
    }
}
