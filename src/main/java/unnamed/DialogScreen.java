/*
 * Shows a two-button yes/no overlay with a music icon and sends the answer for the screen's owner
 * when a key is pressed. createButtons must run before paint, because paint draws the sprites it
 * builds. Each frame, paint draws and then polls the keys. The static yesOnLeft flag is read when
 * the sprites are built and again on every key poll, so the images and key mapping only agree if
 * it is set before createButtons.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class DialogScreen extends BaseScreen {

    private Sprite leftButton;
    private Sprite rightButton;
    private Sprite musicIcon;

    public static boolean showBackground = false;
    public static boolean yesOnLeft = false;

    public static boolean exitFlag = false;
    
    public DialogScreen() {}
    
    @Override
    public void createButtons() {
        // handleKeys mirrors this swap.
        if (yesOnLeft) {
            // no在右  yes在左
            rightButton = new Sprite();
            rightButton.setImage(Resources.loadImage("/ui/no.png"));
            // Both buttons sit 2 pixels in from the bottom corners, and the anchor makes the given
            // point the sprite's outer corner: on a 240x320 screen this one is at (238,318) and
            // the left one at (2,318).
            rightButton.setPosition(ScreenMetrics.width-2, ScreenMetrics.height-2);
            rightButton.setAnchor(Graphics.RIGHT | Graphics.BOTTOM);

            leftButton = new Sprite();
            leftButton.setImage(Resources.loadImage("/ui/yes.png"));
            leftButton.setPosition(2, ScreenMetrics.height-2);
            leftButton.setAnchor(Graphics.LEFT | Graphics.BOTTOM);
        } else {
            // yes在右  no在左
            rightButton = new Sprite();
            rightButton.setImage(Resources.loadImage("/ui/yes.png"));
            rightButton.setPosition(ScreenMetrics.width-2, ScreenMetrics.height-2);
            rightButton.setAnchor(Graphics.RIGHT | Graphics.BOTTOM);

            leftButton = new Sprite();
            leftButton.setImage(Resources.loadImage("/ui/no.png"));
            leftButton.setPosition(2, ScreenMetrics.height-2);
            leftButton.setAnchor(Graphics.LEFT | Graphics.BOTTOM);
        }
        musicIcon = new Sprite();
        musicIcon.setImage(Resources.loadImage("/ui/yinyue.png"));
        // Sits 70 pixels above the bottom unless paint moves it to the screen centre while
        // showBackground is set.
        musicIcon.setPosition(ScreenMetrics.width / 2, ScreenMetrics.height-70);
        musicIcon.setAnchor(Graphics.HCENTER | Graphics.VCENTER);
    }
    
    private void handleKeys() {
        if (yesOnLeft) {
            // Yes always answers value 0 with "OK" and no answers value 1 with "Back"; yesOnLeft
            // only decides which key code gives which answer.
            if (KeyState.isPressed(262144)) {
                Commands.sendAnswer(owner, 0, 0, 0, "OK");
            }
            if (KeyState.isPressed(524288)) {
                Commands.sendAnswer(owner, 1, 0, 0, "Back");
            }
        } else {
            if (KeyState.isPressed(524288)) {
                Commands.sendAnswer(owner, 0, 0, 0, "OK");
            }
            if (KeyState.isPressed(262144)) {
                Commands.sendAnswer(owner, 1, 0, 0, "Back");
            }
        }
    }
    
    @Override
    public void paint(Graphics g, long elapsed) {
        if (showBackground) {
            Renderer.renderBackground(g, elapsed);
            // This position is written every frame while the background shows and is not reset
            // here, so it holds until createButtons rebuilds the icon.
            musicIcon.setPosition(ScreenMetrics.width / 2, ScreenMetrics.height / 2);
        }
        rightButton.paint(g, elapsed);
        leftButton.paint(g, elapsed);
        
        musicIcon.paint(g, elapsed);
        // Keys are read after drawing, so answers are sent only while this screen is painted.
        handleKeys();
    }
}
