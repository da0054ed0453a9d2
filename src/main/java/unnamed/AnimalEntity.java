package unnamed;

public abstract class AnimalEntity extends EntityCreature implements IAnimal
{
	public AnimalEntity(World world) {
		super(world);
	}

	/**
	 * Takes a coordinate in and returns a weight to determine how likely this creature will try to path to the block.
	 * Args: x, y, z
	 */
	@Override
	protected float getBlockPathWeight(int x, int y, int z)
	{
		// Animals prefer grass; elsewhere brighter blocks score higher.
		return this.worldObj.getBlockId(x, y - 1, z) == Blocks.grass.blockID ?
			10.0F : this.worldObj.getBrightness(x, y, z) - 0.5F;
	}

	/**
	 * Writes the entity to NBT using the passed tag compound.
	 */
	@Override
	public void writeEntityToNBT(NBTTagCompound tag) {
		super.writeEntityToNBT(tag);
	}

	/**
	 * Reads the entity from NBT.
	 */
	@Override
	public void readEntityFromNBT(NBTTagCompound tag) {
		super.readEntityFromNBT(tag);
	}

	/**
	 * Checks if the entity's current position is a valid location to spawn this entity.
	 */
	@Override
	public boolean getCanSpawnHere()
	{
		int x = MathHelper.floor_double(this.posX);
		int y = MathHelper.floor_double(this.boundingBox.minY);
		int z = MathHelper.floor_double(this.posZ);
		// Needs grass below and light above 8, plus the parent's checks.
		return this.worldObj.getBlockId(x, y - 1, z) == Blocks.grass.blockID &&
			this.worldObj.getLightLevel(x, y, z) > 8 &&
			super.getCanSpawnHere();
	}

	/**
	 * Will return how many at most can spawn in a chunk at once.
	 */
	@Override
	public int getMaxSpawnCount()
	{
		// Allows up to 120 of this creature in one chunk.
		return 120;
	}
}
