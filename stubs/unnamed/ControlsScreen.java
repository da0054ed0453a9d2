/** Stand-in for the host game's controls screen: a title, a note and a Done button. */
package unnamed;

public class ControlsScreen extends GuiScreen
{
    private final GuiScreen parentScreen;
    private final GameSettings options;

    public ControlsScreen(GuiScreen parent, GameSettings settings)
    {
        this.parentScreen = parent;
        this.options = settings;
    }

    @Override
    public void initGui()
    {
        // Only a Done button is added; the game's own controls screen also adds one button per key
        // binding.
        this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168, "Done"));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.id == 200)
        {
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, "Controls", this.width / 2, 20, 0xFFFFFF);
        this.drawCenteredString(this.fontRenderer, "There are no key bindings to change here.", this.width / 2, this.height / 4, 0xA0A0A0);
        this.drawCenteredString(this.fontRenderer, "Mouse: " + (this.options.invertMouse ? "inverted" : "normal"), this.width / 2, this.height / 4 + 12, 0xA0A0A0);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
