package unnamed;

/**
 * Hands out the int arrays the layers fill.
 */
public class IntCache {

    /**
     * This always returns a fresh, zeroed array, so callers may keep it.
     */
    public static int[] getIntCache(int size) {
        return new int[size];
    }
}
