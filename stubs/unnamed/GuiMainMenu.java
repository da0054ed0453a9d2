/** Stand-in for the host game's main menu: a title, Options... and Quit. */
package unnamed;

public class GuiMainMenu extends GuiScreen
{
    @Override
    public void initGui()
    {
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height / 4 + 48, "Options..."));
        this.buttonList.add(new GuiButton(1, this.width / 2 - 100, this.height / 4 + 72, "Quit"));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.id == 0)
        {
            this.mc.displayGuiScreen(new OptionsScreen(this, this.mc.gameSettings));
        }

        if (button.id == 1)
        {
            this.mc.shutdown();
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        // Draws the title as plain text where the game draws its logo image.
        this.drawCenteredString(this.fontRenderer, "Unnamed Mod", this.width / 2, this.height / 4, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
