/*
 * sin and cos skip the game's lookup table.
 */
package unnamed;

/**
 * Stand-in for the host game's math helpers.
 */
public class MathHelper {

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static int floor_double(double value) {
        return (int) Math.floor(value);
    }
}
