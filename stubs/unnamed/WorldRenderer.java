/** Stand-in for the host game's world renderer: only the dig progress shown on the block. */
package unnamed;

public class WorldRenderer
{
    /** Dig progress of the block being broken, 0 to 1. */
    public float blockDamage;
}
