/** Stand-in for the host game's option button: a 150 wide button. */
package unnamed;

public class OptionButton extends GuiButton
{
    public OptionButton(int id, int x, int y, String text)
    {
        super(id, x, y, 150, 20, text);
    }
}
