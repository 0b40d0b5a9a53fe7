package unnamed;

/**
 * The soft keys that the player pressed, as the screens read them: 262144 is the left soft key,
 * 524288 the right one. A press is seen in the one frame painted after it.
 */
public class KeyState {

    private static int pending;
    private static int frame;

    /** Called by the canvas with the phone's key code: -6 is the left soft key, -7 the right one. */
    static synchronized void press(int keyCode) {
        if (keyCode == -6) {
            pending |= 262144;
        } else if (keyCode == -7) {
            pending |= 524288;
        }
    }

    /** Called before each frame is painted: the keys pressed since the last frame become its own. */
    static synchronized void nextFrame() {
        frame = pending;
        pending = 0;
    }

    public static synchronized boolean isPressed(int key) {
        return (frame & key) != 0;
    }
}
