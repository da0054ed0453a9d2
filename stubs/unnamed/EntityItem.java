package unnamed;

/**
 * Stand-in for the host game's dropped item: a block lying in the world.
 */
public class EntityItem extends Entity {

    public final int blockID;

    public EntityItem(World world, double x, double y, double z, int blockID) {
        super(world);
        this.blockID = blockID;
        setPosition(x, y, z);
    }
}
