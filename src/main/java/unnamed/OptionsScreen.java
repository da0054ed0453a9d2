package unnamed;

/**Renderer class for the options screen.*/
public class OptionsScreen extends GuiScreen
{
    /**A reference to the screen object that created this. Used for navigating between screens.*/
    private GuiScreen parentScreen;
    protected String title = "Options";
    /**Reference to the GameSettings object.*/
    private GameSettings gameOptions;

    public OptionsScreen(GuiScreen parent, GameSettings settings)
    {
        this.parentScreen = parent;
        this.gameOptions = settings;
    }

    /**Adds the buttons (and other controls) to the screen in question.*/
    @Override
    public void initGui()
    {
        for (int option = 0; option < this.gameOptions.optionCount; ++option)
        {
            if (this.gameOptions.getOptionType(option) == 0)
            {
                // Two columns 160 apart; each pair of options shares a row 24 pixels down.
                this.buttonList.add(new OptionButton(option, this.width / 2 - 155 + option % 2 * 160, this.height / 6 + 24 * (option >> 1), this.gameOptions.getOptionDisplayString(option)));
            }
            else
            {
                this.buttonList.add(new OptionSlider(option, this.width / 2 - 155 + option % 2 * 160, this.height / 6 + 24 * (option >> 1), option, this.gameOptions.getOptionDisplayString(option), this.gameOptions.getOptionValue(option)));
            }
        }

        this.buttonList.add(new GuiButton(100, this.width / 2 - 100, this.height / 6 + 120 + 24, "Controls..."));
        // Added right before Done, so size()-2 below refers to this button.
        this.buttonList.add(new GuiButton(101, this.width / 2 - 100, this.height / 6 + 120, "Password..."));

        this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168, "Done"));

        // Disabled when password entry is unavailable.
        if(!GuiPassword.AVAILABLE){
            ((GuiButton)buttonList.get(buttonList.size()-2)).enabled = false;
        }
    }

    /**Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).*/
    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.enabled)
        {
            // Ids under 100 are option indices; a click steps the option by one.
            if (button.id < 100)
            {
                this.gameOptions.setOptionValue(button.id, 1);
                button.displayString = this.gameOptions.getOptionDisplayString(button.id);
            }

            if (button.id == 100)
            {
                this.mc.displayGuiScreen(new ControlsScreen(this, this.gameOptions));
            }

            if(button.id == 101){
                // Checked again at click time, disabling the button if it became unavailable.
                if(!GuiPassword.AVAILABLE){
                    ((GuiButton)buttonList.get(buttonList.size()-2)).enabled = false;
                    return;
                }
                mc.displayGuiScreen(new GuiPassword(this));
            }

            if (button.id == 200)
            {
                this.mc.displayGuiScreen(this.parentScreen);
            }
        }
    }

    /**Draws the screen and all the components in it.*/
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        // White title text.
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
