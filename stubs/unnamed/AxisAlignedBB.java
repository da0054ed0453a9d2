package unnamed;

/**
 * Stand-in for the host game's bounding box; only its bottom is read.
 */
public class AxisAlignedBB {

    public double minY;
}
