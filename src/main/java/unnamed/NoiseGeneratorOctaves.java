package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * Sums several ImprovedNoiseGenerators, each at half the frequency and twice the weight of the
 * one before.
 */
public class NoiseGeneratorOctaves extends NoiseGenerator {

    private final ImprovedNoiseGenerator[] generators;

    public NoiseGeneratorOctaves(Random random, int octaves) {
        generators = new ImprovedNoiseGenerator[octaves];
        for (int i = 0; i < octaves; i++) {
            generators[i] = new ImprovedNoiseGenerator(random);
        }
    }

    /**
     * Clears noise (or makes it) and sums every octave into it, laid out x, then z, then y.
     */
    public double[] generateNoiseOctaves(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ,
            double scaleX, double scaleY, double scaleZ) {
        if (noise == null) {
            // A passed-in array is taken as large enough and zeroed over its full length, not just
            // sizeX * sizeY * sizeZ.
            noise = new double[sizeX * sizeY * sizeZ];
        } else {
            Arrays.fill(noise, 0.0);
        }
        // With four octaves the frequencies run 1, 0.5, 0.25 and 0.125.
        double frequency = 1.0;
        for (ImprovedNoiseGenerator generator : generators) {
            // populateNoiseArray divides by its last argument, so a lower frequency weighs more.
            generator.populateNoiseArray(noise, x * frequency * scaleX, y * frequency * scaleY, z * frequency * scaleZ,
                    sizeX, sizeY, sizeZ, scaleX * frequency, scaleY * frequency, scaleZ * frequency, frequency);
            frequency /= 2.0;
        }
        return noise;
    }

    /**
     * The 2-D form: one layer, laid out x, then z.
     */
    public double[] generateNoiseOctaves(double[] noise, int x, int z, int sizeX, int sizeZ, double scaleX, double scaleZ) {
        // The 2-D form fixes y at 10 with one y cell and a y scale of 1.0.
        return generateNoiseOctaves(noise, x, 10, z, sizeX, 1, sizeZ, scaleX, 1.0, scaleZ);
    }
}
