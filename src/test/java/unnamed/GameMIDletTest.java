/*
 * Drives GameMIDlet from start to end: each test boots the MIDlet in a headless MicroEmulator,
 * presses soft keys through the emulator's display, and waits until the game's screen and
 * PromptScreen.menuState reach the expected step. Frames are painted into a 240x320 image so
 * single pixels can be checked against expected colours, and phone messages are collected to see
 * whether the site was requested.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Runs the game in MicroEmulator, in this JVM, and presses its soft keys as a player would. */
public class GameMIDletTest {

    private static final int LEFT = -6;
    private static final int RIGHT = -7;
    /**
     * Filled by the message listener and read by the waitFor loops, possibly on other threads, so
     * it uses a list that can be read while another thread adds to it.
     */
    private static final List<String> phoneMessages = new CopyOnWriteArrayList<String>();

    private GameMIDlet game;

    @BeforeClass
    public static void listenToPhone() {
        // Set before the emulator starts so that it opens no window.
        System.setProperty("java.awt.headless", "true");
        Message.addListener((level, title, text, error) -> phoneMessages.add(text));
    }

    @Before
    public void startFirstGame() {
        // These flags are static and outlive a test that changes them, so each test starts from
        // the same layout.
        DialogScreen.yesOnLeft = false;
        DialogScreen.showBackground = false;
        startGame();
    }

    private void startGame() {
        // Cleared on each start so that a check sees only the messages of the current game.
        phoneMessages.clear();
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320",
                "unnamed.GameMIDlet"});
        // Polled because the MIDlet may not yet be current when Headless.main returns.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof GameMIDlet);
        game = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
        assertSame(game.dialog, game.screen);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls every 10 ms for up to 5 seconds, then fails through assertTrue.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void press(int keyCode) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
    }

    /** Presses a key and waits until the game shows the prompt in the given state. */
    private void pressToPrompt(int keyCode, int state) {
        press(keyCode);
        // Both are checked because the prompt object stays the same across its states, so only
        // menuState tells, for example, state 1 from state 2.
        waitFor(() -> game.screen == game.prompt && PromptScreen.menuState == state);
    }

    private Image frame() {
        Image image = Image.createImage(240, 320);
        // Painting here also runs KeyState.nextFrame, so a press still pending is taken into this
        // frame and not into the game's own.
        game.canvas.paint(image.getGraphics());
        return image;
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte so that colours compare as plain RGB.
        return rgb[0] & 0xffffff;
    }

    @Test
    public void musicDialogSetsMusicAndLeadsToMainMenuPrompt() {
        GameMIDlet.musicOn = false;
        Image image = frame();
        assertEquals("yes.png on the right", 0x00a000, pixel(image, 230, 310));
        assertEquals("no.png on the left", 0xc00000, pixel(image, 10, 310));
        assertEquals("music icon above the buttons", 0xffc000, pixel(image, 120, 250));
        pressToPrompt(RIGHT, 1);
        assertTrue(GameMIDlet.musicOn);

        // A fresh game is needed because the dialog answers only once.
        startGame();
        pressToPrompt(LEFT, 1);
        assertFalse(GameMIDlet.musicOn);

        // With yes on the left, the left key now answers yes and music ends up on.
        DialogScreen.yesOnLeft = true;
        startGame();
        assertEquals("yes.png on the left", 0x00a000, pixel(frame(), 10, 310));
        pressToPrompt(LEFT, 1);
        assertTrue(GameMIDlet.musicOn);

        DialogScreen.yesOnLeft = false;
        DialogScreen.showBackground = true;
        startGame();
        image = frame();
        assertEquals("background", 0x204080, pixel(image, 120, 10));
        assertEquals("icon centred", 0xffc000, pixel(image, 120, 160));
    }

    @Test
    public void mainMenuPromptGoesBackToFirstScreenOrOnToExit() {
        pressToPrompt(LEFT, 1);
        assertEquals(0x000000, pixel(frame(), 120, 10));
        // On state 1 the left answer leads back to the first screen.
        press(LEFT);
        waitFor(() -> game.screen == game.dialog);

        pressToPrompt(LEFT, 1);
        pressToPrompt(RIGHT, 2);
    }

    @Test
    public void exitPromptGoesBackOrOnToChannel() {
        pressToPrompt(LEFT, 1);
        pressToPrompt(RIGHT, 2);
        // From state 2 the left key returns to state 1, and the right one goes on to state 3.
        pressToPrompt(LEFT, 1);
        pressToPrompt(RIGHT, 2);
        pressToPrompt(RIGHT, 3);
        assertEquals("logo", 0x606060, pixel(frame(), 62, 135));
    }

    private void walkToChannel() {
        pressToPrompt(LEFT, 1);
        pressToPrompt(RIGHT, 2);
        pressToPrompt(RIGHT, 3);
    }

    @Test
    public void channelVisitsSiteAndEndsGameOrJustEnds() {
        walkToChannel();
        // The left key on state 3 requests the site and then ends the MIDlet, and the phone's
        // report of that request ends with the URL.
        press(LEFT);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != game);
        waitFor(() -> phoneMessages.stream().anyMatch(m -> m.endsWith("http://wap.gamesite.example")));

        startGame();
        walkToChannel();
        // The right key ends the game without a request, so no message arrives.
        press(RIGHT);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != game);
        assertTrue(phoneMessages.isEmpty());
    }

    @Test
    public void promptOutsideItsStatesDrawsNothingAndIgnoresKeys() throws InterruptedException {
        pressToPrompt(LEFT, 1);
        PromptScreen.menuState = 4;
        assertEquals(0xffffff, pixel(frame(), 120, 160));
        press(LEFT);
        press(RIGHT);
        // There is no state change to wait for, so a fixed 300 ms gives the 50 ms frame loop
        // several frames to consume both presses.
        Thread.sleep(300);
        assertSame(game.prompt, game.screen);
        assertEquals(4, PromptScreen.menuState);
        assertSame(game, MIDletBridge.getCurrentMIDlet());
    }
}
