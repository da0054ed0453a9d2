/*
 * Fills the whole screen with one texture, which the render engine reads from /wr.dat using the
 * key given to the constructor, and goes back to the parent screen on key code 1.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiWario extends GuiScreen {

    private final GuiScreen parentScreen;
    private final byte[] key;

    public GuiWario(GuiScreen parentScreen, byte[] key) {
        this.parentScreen = parentScreen;
        this.key = key;
    }

    /**
     * Does not call super.drawScreen, so only the textured quad is drawn and no buttons appear.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        GL11.glDisable(GL11.GL_LIGHTING); // Lighting: Disabled
        GL11.glDisable(GL11.GL_FOG); // Fog: Disabled
        Tessellator tessellator = Tessellator.instance;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.renderEngine.getEncryptedTexture("/wr.dat", key)); // Bind the background texture
        GL11.glColor4f(1, 1, 1, 1); // Set colour to be painted
        tessellator.startDrawingQuads();
        // UVs run from 0 to 1 across the quad, so the texture is stretched to the screen whatever
        // its own size.
        tessellator.addVertexWithUV(0, this.height, 0, 0, 1);
        tessellator.addVertexWithUV(this.width, this.height, 0, 1, 1);
        tessellator.addVertexWithUV(this.width, 0, 0, 1, 0);
        tessellator.addVertexWithUV(0, 0, 0, 0, 0);
        tessellator.draw(); // Paint the background
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        // Any other key is ignored.
        if (keyCode == 1) {
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }
}
