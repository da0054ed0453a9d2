package unnamed;

/**
 * Stand-in for the host game's saved-data tag; nothing the mod saves goes in it.
 */
public class NBTTagCompound {
}
