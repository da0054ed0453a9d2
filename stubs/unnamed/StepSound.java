package unnamed;

/**
 * Stand-in for the host game's step sound of a block.
 */
public class StepSound {

    private final String name;
    private final float volume;
    private final float pitch;

    public StepSound(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    public String getStepSoundName() {
        return "step." + name;
    }

    public float getVolume() {
        return volume;
    }

    public float getPitch() {
        return pitch;
    }
}
