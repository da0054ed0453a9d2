/*
 * Shows a password entry screen. On submit, the typed or pasted text is hashed with SHA-256, and
 * the raw digest, turned into a String, is looked up in HackRegistry.codeHackToggles. On a match,
 * the digest seeds a ShiftRegister, which is scrambled and passed to the matching callback
 * together with this screen and mc. Either way the box is cleared, and the outcome is kept in
 * success for drawScreen to show. initGui must run before any submit, because it creates the
 * digest and the two buttons that actionPerformed and keyTyped find by list position.
 */
package unnamed;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.lwjgl.opengl.GL11;

public class GuiPassword extends GuiScreen {

    /**
     * Static flag that initGui clears when SHA-256 is unavailable; nothing in this class sets it
     * back to true.
     */
    public static boolean AVAILABLE = true;
    private MessageDigest digest;
    private String codeText = "";
    /**
     * Counts updateScreen ticks and drives the blinking cursor: counts 0 to 5 show an underscore
     * and 6 to 11 don't, giving a 12-tick cycle.
     */
    private int updateCounter = 0;
    private final GuiScreen parentScreen;
    /**
     * Result of the last attempt: 0 before any attempt, 1 for a match, -1 for no match. It stays
     * until the next submit.
     */
    private byte success = 0;

    public GuiPassword(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void updateScreen() {
        updateCounter++;
    }

    @Override
    public void initGui() {
        this.buttonList.clear();
        // Index 0 submits (id 0) and index 1 cancels (id 1), placed 108 and 132 pixels below a
        // quarter of the height; the submit button starts disabled until text is typed.
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height / 4 + 24 * 4 + 12, "Enter password"));
        this.buttonList.add(new GuiButton(1, this.width / 2 - 100, this.height / 4 + 24 * 5 + 12, "Cancel"));
        ((GuiButton)this.buttonList.get(0)).enabled = false;
        try {
            // If the algorithm is missing, the screen plays the failure sound, returns to the
            // parent and clears AVAILABLE, leaving digest null.
            digest = MessageDigest.getInstance("SHA-256");
        } catch(NoSuchAlgorithmException e) {
            this.mc.soundHandler.playSound("wario.incorrectPassword", 1.0F, 1.0F);
            this.mc.displayGuiScreen(this.parentScreen);
            AVAILABLE = false;
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        // Scale 2 doubles the coordinates too, so x = width/4 lands the centered title at width/2,
        // and y = height/16 lands at height/8.
        this.drawFancyText(this.fontRenderer, "Password", this.width / 4, this.height / 16, true, true, 2);
        this.drawCenteredString(this.fontRenderer, "Enter a password here, allowing to activate secret features.", this.width / 2, this.height / 4 - 60 + 60, 0xA0A0A0);
        this.drawCenteredString(this.fontRenderer, "These features have some buggy early testing going on.", this.width / 2, this.height / 4 - 60 + 60 + 9, 0xA0A0A0);
        // The input box is 200 by 20 at height/4 + 58. The first rect is one pixel larger on each
        // side, so it shows as a grey border.
        int x = this.width / 2 - 100, y2 = this.height / 4 - 10 + 50 + 18, xSize = 200, ySize = 20;
        drawRect(x - 1, y2 - 1, x + xSize + 1, y2 + ySize + 1, 0xFFA0A0A0);
        drawRect(x, y2, x + xSize, y2 + ySize, 0xFF000000);
        this.drawString(this.fontRenderer, codeText + (updateCounter / 6 % 2 == 0 ? "_" : ""), x + 4, y2 + (ySize - 8) / 2, 0xE0E0E0);
        if(success == 1) {
            this.drawFancyText(this.fontRenderer, "SUCCESS!", this.width / 2, y2 + (ySize - 8) / 2 + 20, true, false, 1);
        } else if(success == -1) {
            // Red hue with brightness 1 - |sin(2πt)|/2, where t is the milliseconds within the
            // current second divided by 1000. It dims from 1 to 0.5 and back twice a second; at t
            // = 0.25 it is 0.5.
            int color = Color.HSBtoRGB(0, 1, 1 - Math.abs(MathHelper.sin((System.currentTimeMillis() % 1000) / 1000F * (float)Math.PI * 2) / 2));
            this.drawCenteredString(this.fontRenderer, "Wrong code!", this.width / 2, y2 + (ySize - 8) / 2 + 20, color);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        // This check also covers Enter, which calls here with button 0, so Enter does nothing
        // while the box is empty.
        if(button.enabled) {
            if(button.id == 1) {
                this.mc.displayGuiScreen(this.parentScreen);
            } else if (button.id == 0) {
                // The digest bytes become a String in the platform charset to form the map key, so
                // keys in codeHackToggles have to be built the same way to match.
                byte[] digestBytes = digest.digest(codeText.getBytes(StandardCharsets.UTF_8));
                String hashKey = new String(digestBytes);
                if(HackRegistry.codeHackToggles.containsKey(hashKey)) {
                    // The callback gets an Object array holding this screen, mc and the scrambled
                    // register's array, in that order.
                    ShiftRegister register = new ShiftRegister(digestBytes);
                    register.scramble('a');
                    HackRegistry.codeHackToggles.get(hashKey).accept(new Object[]{this, this.mc, register.toArray()});
                    success = 1;
                    this.mc.soundHandler.playSound("wario.correctPassword", 1.0F, 1.0F);
                } else {
                    success = -1;
                    this.mc.soundHandler.playSound("wario.incorrectPassword", 1.0F, 1.0F);
                }
                // After either outcome the box is cleared and the submit button disabled.
                codeText = "";
                ((GuiButton)this.buttonList.get(0)).enabled = false;
            }
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        // Character 22 appends the clipboard text as it is, without the allowed-character filter
        // below; a null clipboard adds nothing.
        if(typedChar == 22) {
            String clipboard = getClipboardString();
            if(clipboard == null) {
                clipboard = "";
            }
            codeText += clipboard;
        }

        // Enter submits before the checks below, and since '\r' is not in the allowed set it is
        // never appended.
        if(typedChar == '\r' ) {
            this.actionPerformed((GuiButton)this.buttonList.get(0));
        }

        // Key code 14 removes the last character and does nothing on an empty box.
        if(keyCode == 14 && codeText.length() > 0) {
            codeText = codeText.substring(0, codeText.length() - 1);
        }

        // Only characters found in this set are appended; anything else, such as a control
        // character, is ignored.
        if(" !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~⌂ÇüéâäàåçêëèïîìÄÅÉæÆôöòûùÿÖÜø£Ø×ƒáíóúñÑªº¿®¬½¼¡«»".indexOf(typedChar) >= 0) {
            codeText += typedChar;
        }

        ((GuiButton)this.buttonList.get(0)).enabled = !codeText.isEmpty();
    }

    /**
     * Draws each character twice: first one unit down and right with the flag set to true, then in
     * place. Hues step 0.1 per character and cycle once a second, and with rainbow set each glyph
     * circles at a 2.5-unit radius. Centering subtracts the unscaled width before glScalef, and
     * the push/pop keeps the scale from reaching later drawing.
     */
    private void drawFancyText(FontRenderer fontRenderer, String string, int x2, int y2, boolean centered, boolean rainbow, float scale) {
        if(centered) {
            x2 -= fontRenderer.getStringWidth(string) / 2;
        }
        int offset = 0, i = 0;
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, scale);
        long curTime = System.currentTimeMillis();
        for(char c : string.toCharArray()) {
            float hue = ((curTime + i * 100) % 1000) / 1000F;
            float radians = hue * (float)Math.PI * 2;
            int color = Color.HSBtoRGB(hue, 1, 1);
            float xOffset = rainbow ? MathHelper.cos(radians) * 2.5F : 0;
            float yOffset = rainbow ? MathHelper.sin(radians) * 2.5F : 0;
            fontRenderer.renderCharacter(c, x2 + 1 + offset + xOffset, y2 + 1 + yOffset, color, true);
            fontRenderer.renderCharacter(c, x2 + offset + xOffset, y2 + yOffset, color, false);
            offset += fontRenderer.getCharWidth(c);
            i++;
        }
        GL11.glPopMatrix();
    }

}
