package unnamed;

/**
 * A generator of trees, which a biome may ask to grow larger or smaller.
 */
public abstract class TreeWorldGen extends WorldGenerator {

    protected double heightScale = 1.0;
    protected double widthScale = 1.0;
    protected double depthScale = 1.0;

    /**
     * The scales hold for every later generate call until they are set again.
     */
    public void setScale(double height, double width, double depth) {
        heightScale = height;
        widthScale = width;
        depthScale = depth;
    }
}
