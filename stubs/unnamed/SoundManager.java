/** Stand-in for the host game's sound manager: there is no sound device, so sounds are printed and logged. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SoundManager
{
    /** Names of the sounds played, in order. */
    public final List<String> log = new ArrayList<>();

    public void playSound(String name, float volume, float pitch)
    {
        this.record(name);
    }

    public void playSound(String name, float x, float y, float z, float volume, float pitch)
    {
        this.record(name);
    }

    public void update()
    {
    }

    private void record(String name)
    {
        System.out.println("sound: " + name);
        this.log.add(name);
    }
}
