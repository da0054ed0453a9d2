/** Stand-in for the host game's render engine: loads and caches textures, here only the encrypted one. */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class RenderEngine
{
    private final Map<String, Integer> textures = new HashMap<>();

    /** Reads the resource through XORInputStream with the key; bytes that are no image give a blank grey texture. */
    public int getEncryptedTexture(String name, byte[] key)
    {
        Integer cached = this.textures.get(name);
        if (cached != null)
        {
            return cached;
        }

        BufferedImage image = null;
        try (InputStream in = RenderEngine.class.getResourceAsStream(name))
        {
            if (in != null)
            {
                image = ImageIO.read(new XORInputStream(in, key));
            }
        }
        catch (Exception e)
        {
            image = null;
        }

        if (image == null)
        {
            image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, 0xFF808080);
        }

        int w = image.getWidth(), h = image.getHeight();
        ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
        for (int argb : image.getRGB(0, 0, w, h, null, 0, w))
        {
            pixels.put((byte)(argb >> 16)).put((byte)(argb >> 8)).put((byte)argb).put((byte)(argb >>> 24));
        }
        pixels.flip();

        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        this.textures.put(name, id);
        return id;
    }
}
