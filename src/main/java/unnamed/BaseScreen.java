package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game. GameMIDlet calls createButtons when the screen is shown, then paint every
 * frame.
 */
public abstract class BaseScreen {

    /** The id that the screen's answers are handed to. */
    public int owner;

    public abstract void createButtons();

    public abstract void paint(Graphics g, long elapsed);
}
