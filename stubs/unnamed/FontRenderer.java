/** Stand-in for the host game's font renderer: 6x8 glyphs taken from a java.awt font and drawn as GL quads. */
package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class FontRenderer
{
    /** Glyph masks have twice the GUI resolution: each mask pixel is half a GUI pixel. */
    private static final int MASK_W = 12, MASK_H = 16;
    private final Map<Character, boolean[]> glyphs = new HashMap<>();

    public int getCharWidth(char c)
    {
        // Every character is 6 wide here, while the host game's font gives each glyph its own
        // width.
        return 6;
    }

    public int getStringWidth(String text)
    {
        return text == null ? 0 : text.length() * 6;
    }

    /** Draws the text with a shadow one pixel down and right. */
    public void drawString(String text, int x, int y, int color)
    {
        for (int pass = 0; pass < 2; ++pass)
        {
            int offset = 0;
            for (char c : text.toCharArray())
            {
                this.renderCharacter(c, x + offset + 1 - pass, y + 1 - pass, color, pass == 0);
                offset += this.getCharWidth(c);
            }
        }
    }

    /** Draws one glyph with its top left at (x, y) in the RGB color; a shadow is drawn darker. */
    public void renderCharacter(char c, float x, float y, int color, boolean shadow)
    {
        if (shadow)
        {
            color = (color & 0xFCFCFC) >> 2;
        }

        boolean[] mask = this.glyph(c);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
        GL11.glBegin(GL11.GL_QUADS);
        for (int row = 0; row < MASK_H; ++row)
        {
            for (int col = 0; col < MASK_W; ++col)
            {
                if (mask[row * MASK_W + col])
                {
                    // One quad for each run of set pixels in a row.
                    int end = col;
                    while (end < MASK_W && mask[row * MASK_W + end])
                    {
                        ++end;
                    }
                    float x1 = x + col / 2.0F, x2 = x + end / 2.0F, y1 = y + row / 2.0F, y2 = y1 + 0.5F;
                    GL11.glVertex2f(x1, y1);
                    GL11.glVertex2f(x1, y2);
                    GL11.glVertex2f(x2, y2);
                    GL11.glVertex2f(x2, y1);
                    col = end;
                }
            }
        }
        GL11.glEnd();
    }

    private boolean[] glyph(char c)
    {
        boolean[] mask = this.glyphs.get(c);
        if (mask == null)
        {
            mask = new boolean[MASK_W * MASK_H];
            BufferedImage image = new BufferedImage(MASK_W, MASK_H, BufferedImage.TYPE_BYTE_GRAY);
            Graphics2D g = image.createGraphics();
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 17));
            g.drawString(String.valueOf(c), (MASK_W - g.getFontMetrics().charWidth(c)) / 2, 13);
            g.dispose();
            for (int i = 0; i < mask.length; ++i)
            {
                mask[i] = image.getRaster().getSample(i % MASK_W, i / MASK_W, 0) > 127;
            }
            this.glyphs.put(c, mask);
        }
        return mask;
    }
}
