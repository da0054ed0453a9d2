/** Stand-in for the host game's client: the window, the current screen, input and the start. */
package net.minecraft.client;

import static org.lwjgl.glfw.GLFW.*;

import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;
import unnamed.EntityPlayer;
import unnamed.FontRenderer;
import unnamed.GameSettings;
import unnamed.GuiMainMenu;
import unnamed.GuiScreen;
import unnamed.RenderEngine;
import unnamed.SoundManager;
import unnamed.World;
import unnamed.WorldRenderer;

public class Minecraft
{
    /** The GLFW window, 0 when there is none. */
    public static long window;
    public World e;
    public EntityPlayer g;
    public SoundManager A = new SoundManager();
    public SoundManager soundHandler = this.A;
    public WorldRenderer u = new WorldRenderer();
    public WorldRenderer f = new WorldRenderer();
    public RenderEngine renderEngine = new RenderEngine();
    public FontRenderer fontRenderer = new FontRenderer();
    public GameSettings gameSettings = new GameSettings();
    public GuiScreen currentScreen;
    public int displayWidth = 854;
    public int displayHeight = 480;
    private boolean running = true;

    public void a(GuiScreen screen)
    {
        this.displayGuiScreen(screen);
    }

    /** Shows the screen (null for none) at the GUI size: the window divided by the GUI scale 2, or 1 when small. */
    public void displayGuiScreen(GuiScreen screen)
    {
        this.currentScreen = screen;
        // A null screen simply leaves none shown here; the game's own client instead opens its
        // main menu when no world is loaded.
        if (screen != null)
        {
            // The scale tops out at 2 here; the game's own client goes as high as the window size
            // and its GUI-scale setting allow.
            int scale = 2;
            while (scale > 1 && (this.displayWidth / scale < 320 || this.displayHeight / scale < 240))
            {
                --scale;
            }
            screen.setWorldAndResolution(this, this.displayWidth / scale, this.displayHeight / scale);
        }
    }

    /** Ends the main loop. */
    public void shutdown()
    {
        this.running = false;
    }

    public static void main(String[] args)
    {
        // Fonts and images come from AWT, which must not open a display of its own.
        System.setProperty("java.awt.headless", "true");
        GLFWErrorCallback.createPrint(System.err).set();
        if (!glfwInit())
        {
            throw new IllegalStateException("GLFW cannot start");
        }

        Minecraft mc = new Minecraft();
        window = glfwCreateWindow(mc.displayWidth, mc.displayHeight, "Unnamed Mod", 0, 0);
        if (window == 0)
        {
            throw new IllegalStateException("No window");
        }
        glfwMakeContextCurrent(window);
        glfwSwapInterval(1);
        GL.createCapabilities();

        glfwSetWindowSizeCallback(window, (w, width, height) -> {
            if (width > 0 && height > 0)
            {
                mc.displayWidth = width;
                mc.displayHeight = height;
                mc.displayGuiScreen(mc.currentScreen);
            }
        });
        glfwSetCharCallback(window, (w, codePoint) -> {
            if (mc.currentScreen != null && codePoint >= ' ' && codePoint < 0x10000)
            {
                mc.currentScreen.handleKeyInput((char)codePoint, 0);
            }
        });
        glfwSetKeyCallback(window, (w, key, scancode, action, mods) -> {
            GuiScreen screen = mc.currentScreen;
            if (screen == null || action == GLFW_RELEASE)
            {
                return;
            }
            if (key == GLFW_KEY_ESCAPE)
            {
                screen.handleKeyInput((char)0, 1);
            }
            else if (key == GLFW_KEY_BACKSPACE)
            {
                screen.handleKeyInput((char)8, 14);
            }
            else if (key == GLFW_KEY_ENTER || key == GLFW_KEY_KP_ENTER)
            {
                screen.handleKeyInput('\r', 28);
            }
            else if (key == GLFW_KEY_V && (mods & GLFW_MOD_CONTROL) != 0)
            {
                screen.handleKeyInput((char)22, 47);
            }
        });
        glfwSetMouseButtonCallback(window, (w, button, action, mods) -> {
            GuiScreen screen = mc.currentScreen;
            if (screen != null && action == GLFW_PRESS)
            {
                int[] mouse = mc.mouse();
                screen.handleMouseClick(mouse[0], mouse[1], button);
            }
        });

        mc.displayGuiScreen(new GuiMainMenu());
        long last = System.nanoTime();
        float ticks = 0.0F;
        while (mc.running && !glfwWindowShouldClose(window))
        {
            long now = System.nanoTime();
            ticks = Math.min(ticks + (now - last) / 5.0E7F, 10.0F);
            last = now;
            for (; ticks >= 1.0F; --ticks)
            {
                if (mc.currentScreen != null)
                {
                    mc.currentScreen.updateScreen();
                }
            }
            glfwPollEvents();
            mc.render(ticks);
            glfwSwapBuffers(window);
        }

        glfwDestroyWindow(window);
        window = 0;
        glfwTerminate();
    }

    private void render(float partialTicks)
    {
        int[] fbWidth = new int[1], fbHeight = new int[1];
        glfwGetFramebufferSize(window, fbWidth, fbHeight);
        GL11.glViewport(0, 0, fbWidth[0], fbHeight[0]);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GuiScreen screen = this.currentScreen;
        if (screen != null)
        {
            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glLoadIdentity();
            GL11.glOrtho(0.0, screen.width, screen.height, 0.0, -1000.0, 1000.0);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glLoadIdentity();
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            int[] mouse = this.mouse();
            screen.drawScreen(mouse[0], mouse[1], partialTicks);
        }
    }

    /** The cursor in the current screen's GUI coordinates. */
    private int[] mouse()
    {
        double[] x = new double[1], y = new double[1];
        glfwGetCursorPos(window, x, y);
        return new int[] {(int)(x[0] * this.currentScreen.width / this.displayWidth), (int)(y[0] * this.currentScreen.height / this.displayHeight)};
    }
}
