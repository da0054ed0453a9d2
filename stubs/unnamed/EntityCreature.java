package unnamed;

/**
 * Stand-in for the host game's walking creature: it spawns only where it would like to walk.
 */
public class EntityCreature extends Entity {

    public EntityCreature(World world) {
        super(world);
    }

    protected float getBlockPathWeight(int x, int y, int z) {
        return 0.0F;
    }

    @Override
    public boolean getCanSpawnHere() {
        int x = MathHelper.floor_double(posX);
        int y = MathHelper.floor_double(boundingBox.minY);
        int z = MathHelper.floor_double(posZ);
        return super.getCanSpawnHere() && getBlockPathWeight(x, y, z) >= 0.0F;
    }
}
