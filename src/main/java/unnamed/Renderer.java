package unnamed;

import javax.microedition.lcdui.Graphics;

public class Renderer {

    /** The game's background; the rest of the game is not in this program, so it is one colour. */
    public static void renderBackground(Graphics g, long elapsed) {
        g.setColor(0x204080);
        g.fillRect(0, 0, ScreenMetrics.width, ScreenMetrics.height);
    }
}
