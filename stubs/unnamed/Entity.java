package unnamed;

/**
 * Stand-in for the host game's entity: a position in a world and its bounding box.
 */
public class Entity {

    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public float rotationYaw;
    public final AxisAlignedBB boundingBox = new AxisAlignedBB();

    public Entity(World world) {
        worldObj = world;
    }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
        // Only minY moves here, while the host game sets the whole bounding box around the new
        // position.
        boundingBox.minY = y;
    }

    public boolean getCanSpawnHere() {
        return true;
    }

    public int getMaxSpawnCount() {
        return 4;
    }

    public void writeEntityToNBT(NBTTagCompound tag) {
    }

    public void readEntityFromNBT(NBTTagCompound tag) {
    }
}
