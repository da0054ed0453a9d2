/** Stand-in for the host game's screen base class: size, buttons, drawing helpers and the input entry points. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

public class GuiScreen
{
    /** The clipboard when there is no window; null unless a test sets it. */
    static String clipboard;
    public Minecraft mc;
    public int width;
    public int height;
    public FontRenderer fontRenderer;
    public List<GuiButton> buttonList = new ArrayList<>();

    /** Called by the client whenever the screen is shown or the window is resized. */
    public void setWorldAndResolution(Minecraft mc, int width, int height)
    {
        this.mc = mc;
        this.width = width;
        this.height = height;
        this.fontRenderer = mc.fontRenderer;
        this.buttonList.clear();
        this.initGui();
    }

    public void initGui()
    {
    }

    public void updateScreen()
    {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        for (GuiButton button : this.buttonList)
        {
            button.drawButton(this.fontRenderer, mouseX, mouseY);
        }
    }

    protected void actionPerformed(GuiButton button)
    {
    }

    protected void keyTyped(char c, int keyCode)
    {
    }

    /** Entry point for a typed key, with the legacy key code (Escape 1, Backspace 14, Enter 28, V 47, others 0). */
    public void handleKeyInput(char c, int keyCode)
    {
        this.keyTyped(c, keyCode);
    }

    /** Entry point for a mouse click in GUI coordinates; the left button presses the enabled button under it. */
    public void handleMouseClick(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton == 0)
        {
            for (GuiButton button : this.buttonList)
            {
                if (button.mousePressed(mouseX, mouseY))
                {
                    // No click sound plays here, unlike the host game, which plays one when a
                    // button is pressed.
                    this.actionPerformed(button);
                    return;
                }
            }
        }
    }

    public void drawDefaultBackground()
    {
        // One flat color, where the host game draws a textured or gradient background.
        drawRect(0, 0, this.width, this.height, 0xFF202838);
    }

    public void drawString(FontRenderer fontRenderer, String text, int x, int y, int color)
    {
        fontRenderer.drawString(text, x, y, color);
    }

    public void drawCenteredString(FontRenderer fontRenderer, String text, int x, int y, int color)
    {
        fontRenderer.drawString(text, x - fontRenderer.getStringWidth(text) / 2, y, color);
    }

    /** Fills the rectangle between the two corners with an ARGB color. */
    public static void drawRect(int x1, int y1, int x2, int y2, int color)
    {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x1, y1);
        GL11.glVertex2f(x1, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glVertex2f(x2, y1);
        GL11.glEnd();
    }

    public static String getClipboardString()
    {
        return Minecraft.window != 0 ? GLFW.glfwGetClipboardString(Minecraft.window) : clipboard;
    }
}
