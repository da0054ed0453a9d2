/** Stand-in for the host game's settings: two volume sliders, a toggle and the difficulty. */
package unnamed;

/**
 * Nothing here is read from or saved to a file, unlike the host game's settings.
 */
public class GameSettings
{
    private static final String[] NAMES = {"Music", "Sound", "Invert Mouse", "Difficulty"};
    private static final String[] DIFFICULTIES = {"Peaceful", "Easy", "Normal", "Hard"};
    public int optionCount = NAMES.length;
    public float musicVolume = 1.0F;
    public float soundVolume = 1.0F;
    public boolean invertMouse;
    public int difficulty = 1;

    /** 0 for a stepped button, 1 for a slider. */
    public int getOptionType(int option)
    {
        return option < 2 ? 1 : 0;
    }

    /** The value of a slider, 0 to 1. */
    public float getOptionValue(int option)
    {
        return option == 0 ? this.musicVolume : option == 1 ? this.soundVolume : 0.0F;
    }

    /** Steps a stepped option by the given number of steps, wrapping around. */
    public void setOptionValue(int option, int step)
    {
        if (option == 2)
        {
            this.invertMouse ^= (step & 1) != 0;
        }

        if (option == 3)
        {
            this.difficulty = Math.floorMod(this.difficulty + step, DIFFICULTIES.length);
        }
    }

    public String getOptionDisplayString(int option)
    {
        String value;
        if (option < 2)
        {
            value = (int)(this.getOptionValue(option) * 100.0F) + "%";
        }
        else if (option == 2)
        {
            value = this.invertMouse ? "ON" : "OFF";
        }
        else
        {
            value = DIFFICULTIES[this.difficulty];
        }
        return NAMES[option] + ": " + value;
    }
}
