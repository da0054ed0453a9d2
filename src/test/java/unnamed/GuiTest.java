package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class GuiTest {

    private final Minecraft mc = new Minecraft();

    private static GuiButton button(GuiScreen screen, String text) {
        return screen.buttonList.stream().filter(b -> b.displayString.equals(text)).findFirst().orElseThrow();
    }

    /** A left click on the middle of the button, the way the game passes it on. */
    private void click(String text) {
        GuiButton button = button(mc.currentScreen, text);
        mc.currentScreen.handleMouseClick(button.x + button.width / 2, button.y + button.height / 2, 0);
    }

    private void type(String text) {
        for (char c : text.toCharArray()) {
            mc.currentScreen.handleKeyInput(c, 0);
        }
    }

    private void enter() {
        mc.currentScreen.handleKeyInput('\r', 28);
    }

    private GuiPassword openPassword() {
        mc.displayGuiScreen(new GuiMainMenu());
        click("Options...");
        click("Password...");
        return (GuiPassword) mc.currentScreen;
    }

    @Test
    void fromTheMenuATypedCodeIsRefusedAndTheFieldCleared() {
        mc.displayGuiScreen(new GuiMainMenu());
        GuiScreen menu = mc.currentScreen;
        click("Options...");
        GuiScreen options = mc.currentScreen;
        assertTrue(options instanceof OptionsScreen);
        GuiButton difficulty = button(options, mc.gameSettings.getOptionDisplayString(2));
        click(difficulty.displayString);
        assertEquals(mc.gameSettings.getOptionDisplayString(2), difficulty.displayString);
        click("Controls...");
        assertTrue(mc.currentScreen instanceof ControlsScreen);
        click("Done");
        assertSame(options, mc.currentScreen);

        click("Password...");
        GuiPassword password = (GuiPassword) mc.currentScreen;
        type("letmein");
        assertTrue(button(password, "Enter password").enabled);
        enter();
        assertEquals("wario.incorrectPassword", mc.A.log.get(mc.A.log.size() - 1));
        assertFalse(button(password, "Enter password").enabled);
        click("Cancel");
        assertSame(options, mc.currentScreen);
        click("Done");
        assertSame(menu, mc.currentScreen);
    }

    @Test
    void anEmptyFieldCannotBeSubmitted() {
        openPassword();
        enter();
        type("x");
        mc.currentScreen.handleKeyInput((char) 8, 14);
        enter();
        assertTrue(mc.A.log.isEmpty());
    }

    @Test
    void aKnownCodeRunsItsToggleWithScreenGameAndScrambledDigest() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("pass".getBytes(StandardCharsets.UTF_8));
        Object[][] received = new Object[1][];
        Consumer<Object[]> toggle = args -> received[0] = args;
        HackRegistry.codeHackToggles.put(new String(digest), toggle);
        try {
            GuiPassword password = openPassword();
            // a character outside the allowed set is dropped, Backspace removes the last one
            type("pa\u20ac\u0007ssx");
            password.handleKeyInput((char) 8, 14);
            enter();
            assertEquals("wario.correctPassword", mc.A.log.get(mc.A.log.size() - 1));
            ShiftRegister scrambled = new ShiftRegister(digest);
            scrambled.scramble('a');
            assertSame(password, received[0][0]);
            assertSame(mc, received[0][1]);
            assertArrayEquals(scrambled.toArray(), (byte[]) received[0][2]);

            received[0] = null;
            GuiScreen.clipboard = "pa";
            password.handleKeyInput((char) 22, 47);
            type("ss");
            enter();
            assertNotNull(received[0]);
        } finally {
            HackRegistry.codeHackToggles.remove(new String(digest));
            GuiScreen.clipboard = null;
        }
    }

    @Test
    void aOneByteRegisterMixesItsByteWithItself() {
        ShiftRegister register = new ShiftRegister(new byte[] {5});
        register.scramble(2);
        assertArrayEquals(new byte[] {-1}, register.toArray());
    }

    @Test
    void passwordIsDisabledWhenUnavailable() {
        try {
            GuiPassword.AVAILABLE = false;
            mc.displayGuiScreen(new OptionsScreen(null, mc.gameSettings));
            assertFalse(button(mc.currentScreen, "Password...").enabled);
            click("Password...");
            assertTrue(mc.currentScreen instanceof OptionsScreen);
        } finally {
            GuiPassword.AVAILABLE = true;
        }
    }

    @Test
    void escapeLeavesWario() {
        GuiScreen parent = new GuiMainMenu();
        mc.displayGuiScreen(new GuiWario(parent, new byte[] {1, 2, 3}));
        GuiScreen wario = mc.currentScreen;
        wario.handleKeyInput('a', 30);
        assertSame(wario, mc.currentScreen);
        wario.handleKeyInput((char) 0, 1);
        assertSame(parent, mc.currentScreen);
    }
}
