/** Stand-in for the host game's option slider: a 150 wide button that shows its value as a bar. */
package unnamed;

public class OptionSlider extends GuiButton
{
    public int option;
    public float sliderValue;

    public OptionSlider(int id, int x, int y, int option, String text, float value)
    {
        super(id, x, y, 150, 20, text);
        this.option = option;
        this.sliderValue = value;
    }

    @Override
    protected void drawFill(boolean hovered)
    {
        GuiScreen.drawRect(this.x + 1, this.y + 1, this.x + this.width - 1, this.y + this.height - 1, 0xFF303030);
        // A filled bar, and dragging does not change the value here.
        GuiScreen.drawRect(this.x + 1, this.y + 1, this.x + 1 + (int)((this.width - 2) * this.sliderValue), this.y + this.height - 1, hovered ? 0xFF6A78A8 : 0xFF5C5C5C);
    }
}
