/*
 * Draws one of three full-screen black prompts chosen by the static menuState and sends the choice
 * through Commands.sendAnswer, using 55, 54 or 53 as the first argument depending on the prompt.
 * paint clears the screen, draws the prompt and then calls handleKeys, so keys are read once per
 * painted frame. createButtons must load the logo before state 3 is painted, because that branch
 * reads the logo's size. In each state the 262144 branch logs the choice whose label is drawn at
 * the left edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PromptScreen extends BaseScreen {

    private Image logo;

    /**
     * Static, so it is shared by every instance. Values other than 1 to 3 paint only a console
     * message and ignore keys.
     */
    public static int menuState = 2; // 1 back to main menu   2 exit    3 visit

    public PromptScreen() {
    }

    private void handleKeys() {

        // Because of the else-if, at most one answer is sent per frame even if both keys read as
        // pressed.
        switch (menuState) {
            case 1: {
                if (KeyState.isPressed(262144)) {
                    System.out.println("int the 是否返回主菜单: 是");
                    // In this state both keys send value 0, and only the text argument tells yes
                    // from no.
                    Commands.sendAnswer(55,
                            0,
                            0, 0, "是返回主菜单");
                } else if (KeyState.isPressed(524288)) {
                    System.out.println("int the 是否返回主菜单: 否");
                    Commands.sendAnswer(55,
                            0,
                            0, 0, "不返回主菜单");
                }
            }
            break;
            case 2: {
                if (KeyState.isPressed(262144)) {
                    System.out.println("是否退出游戏: 否");
                    // As the log lines show, this prompt answers 1 for staying and 0 for exiting.
                    Commands.sendAnswer(54,
                            1,
                            0, 0, null);
                } else if (KeyState.isPressed(524288)) {
                    System.out.println("是否退出游戏: 是");
                    Commands.sendAnswer(54,
                            0,
                            0, 0, null);
                }
            }
            break;
            case 3: {
                if (KeyState.isPressed(262144)) {
                    System.out.println("更多精彩游戏: 确认");
                    Commands.sendAnswer(53, 1, 0, 0, null);
                } else if (KeyState.isPressed(524288)) {
                    System.out.println("更多精彩游戏: 退出");
                    Commands.sendAnswer(53, 0, 0, 0, null);
                }
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void createButtons() {
        logo = Resources.loadImage("/ui/logo_5.png");
    }

    @Override
    public void paint(Graphics g, long elapsed) {
        // Resets the clip to the whole screen so that a clip left by earlier drawing cannot cut
        // short the full-screen fill.
        g.setClip(0, 0, ScreenMetrics.width, ScreenMetrics.height);
        switch (menuState) {
            case 1: {
                g.setColor(0);
                g.fillRect(0 , 0, ScreenMetrics.width, ScreenMetrics.height);
                g.setColor(0xffffff);
                // Starts the text 3.5 character widths left of centre: with width 240 and
                // fontWidth 12, x = 120 - 36 - 6 = 78.
                g.drawString("To MainMenu ?", ScreenMetrics.width / 2 - ScreenMetrics.fontWidth * 3 - (ScreenMetrics.fontWidth / 2), ScreenMetrics.height / 2, Graphics.TOP | Graphics.LEFT);
                // Each label is anchored at its top at height - lineHeight - 5, so its line ends 5
                // pixels above the screen bottom.
                g.drawString("NO", ScreenMetrics.width, ScreenMetrics.height - ScreenMetrics.lineHeight - 5, Graphics.TOP | Graphics.RIGHT);
                g.drawString("YES", 0, ScreenMetrics.height - ScreenMetrics.lineHeight - 5, Graphics.TOP | Graphics.LEFT);
            }
            break;
            case 2: {
                g.setColor(0);
                g.fillRect(0 , 0, ScreenMetrics.width, ScreenMetrics.height);
                g.setColor(0xffffff);
                g.drawString("Exit the Game ?", ScreenMetrics.width / 2 - ScreenMetrics.fontWidth * 2, ScreenMetrics.height / 2, Graphics.TOP | Graphics.LEFT);
                g.drawString("YES", ScreenMetrics.width, ScreenMetrics.height - ScreenMetrics.lineHeight - 5, Graphics.TOP | Graphics.RIGHT);
                g.drawString("NO", 0, ScreenMetrics.height - ScreenMetrics.lineHeight - 5, Graphics.TOP | Graphics.LEFT);
            }
            break;
            case 3: {
                g.setColor(0);
                g.fillRect(0 , 0, ScreenMetrics.width, ScreenMetrics.height);
                g.setColor(0xffffff);
                g.drawImage(logo, ScreenMetrics.width / 2 - logo.getWidth() / 2, ScreenMetrics.height / 2 - logo.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                // The three text lines start 1.5 and 0.5 line heights above centre and 0.5 below
                // it: with height 320 and lineHeight 20, their tops are at 130, 150 and 170.
                g.drawString("EN By transl8r", ScreenMetrics.width / 2 - ScreenMetrics.fontWidth * 3, ScreenMetrics.height / 2 - ScreenMetrics.lineHeight - (ScreenMetrics.lineHeight / 2), Graphics.TOP | Graphics.LEFT);
                g.drawString("Visit the Games'Channel", ScreenMetrics.width / 2 - ScreenMetrics.fontWidth * 3, ScreenMetrics.height / 2 + ScreenMetrics.lineHeight - (ScreenMetrics.lineHeight) - (ScreenMetrics.lineHeight / 2), Graphics.TOP | Graphics.LEFT);
                g.drawString("wap.gamesite.example", ScreenMetrics.width / 2 - ScreenMetrics.fontWidth * 3, ScreenMetrics.height / 2 + ScreenMetrics.lineHeight * 2 - (ScreenMetrics.lineHeight) - (ScreenMetrics.lineHeight / 2), Graphics.TOP | Graphics.LEFT);
                g.drawString("Exit", ScreenMetrics.width, ScreenMetrics.height - ScreenMetrics.lineHeight - 5, Graphics.TOP | Graphics.RIGHT);
                g.drawString("Visit", 0, ScreenMetrics.height - ScreenMetrics.lineHeight - 5, Graphics.TOP | Graphics.LEFT);
            }
            break;
            default: {
                System.out.println(" M : GameOver.paint     E*****");
            }
        }
        // Keys are polled only after drawing, so no answer is sent unless this screen is painted.
        handleKeys();
    }
}
