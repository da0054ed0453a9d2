/** Stand-in for the host game's button: a box with its text, greyed when disabled. */
package unnamed;

public class GuiButton
{
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public String displayString;
    public boolean enabled = true;

    public GuiButton(int id, int x, int y, String text)
    {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text)
    {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    /** True when the button is enabled and the point lies on it. */
    public boolean mousePressed(int mouseX, int mouseY)
    {
        return this.enabled && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    public void drawButton(FontRenderer fontRenderer, int mouseX, int mouseY)
    {
        boolean hovered = this.mousePressed(mouseX, mouseY);
        // Plain rectangles stand in for the host game's textured button image.
        GuiScreen.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF000000);
        this.drawFill(hovered);
        int color = !this.enabled ? 0x707070 : hovered ? 0xFFFFA0 : 0xE0E0E0;
        fontRenderer.drawString(this.displayString, this.x + (this.width - fontRenderer.getStringWidth(this.displayString)) / 2, this.y + (this.height - 8) / 2, color);
    }

    /** Fills the inside of the border. */
    protected void drawFill(boolean hovered)
    {
        GuiScreen.drawRect(this.x + 1, this.y + 1, this.x + this.width - 1, this.y + this.height - 1, !this.enabled ? 0xFF303030 : hovered ? 0xFF6A78A8 : 0xFF5C5C5C);
    }
}
