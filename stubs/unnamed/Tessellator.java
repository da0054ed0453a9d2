/** Stand-in for the host game's tessellator: textured quads drawn in GL immediate mode. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator
{
    public static final Tessellator instance = new Tessellator();
    private final List<double[]> vertices = new ArrayList<>();

    public void startDrawingQuads()
    {
        this.vertices.clear();
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v)
    {
        this.vertices.add(new double[] {x, y, z, u, v});
    }

    /**
     * There is no check that drawing was started, unlike the game's tessellator, which throws when
     * it is not tessellating.
     */
    public void draw()
    {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        for (double[] vertex : this.vertices)
        {
            GL11.glTexCoord2d(vertex[3], vertex[4]);
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        this.vertices.clear();
    }
}
