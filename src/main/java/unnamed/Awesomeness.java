package unnamed;

import java.util.Random;

/**
 * How awesome a world must be for a rarer biome to appear in it; a world that falls short gets
 * the biome's boring variant instead.
 */
public enum Awesomeness {
    BORING(0.0F),
    NOT_VERY_BORING(0.3F),
    AWESOME(0.6F),
    VERY_AWESOME(0.85F);

    private final float threshold;

    Awesomeness(float threshold) {
        this.threshold = threshold;
    }

    /**
     * A world's awesomeness, nudged up by a little luck, must reach this level.
     */
    public boolean isAwesomeEnough(float worldAwesomeness, Random random) {
        // Luck adds under 0.3, so BORING always passes and VERY_AWESOME (0.85) needs a world above
        // 0.55.
        return worldAwesomeness + random.nextFloat() * 0.3F >= threshold;
    }
}
