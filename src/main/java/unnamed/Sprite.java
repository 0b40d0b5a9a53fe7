/*
 * Holds one image with a position and an anchor, and paint draws that image at that point with
 * Graphics.drawImage; the anchor stays top-left until setAnchor changes it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** An image drawn at a position, placed by its anchor. */
public class Sprite {

    private Image image;
    private int x;
    private int y;
    private int anchor = Graphics.TOP | Graphics.LEFT;

    public void setImage(Image image) {
        this.image = image;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void paint(Graphics g, long elapsed) {
        g.drawImage(image, x, y, anchor);
    }
}
