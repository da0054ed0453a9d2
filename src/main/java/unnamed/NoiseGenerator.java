package unnamed;

/**
 * Base of the noise sources that fill terrain arrays.
 */
public abstract class NoiseGenerator {
}
