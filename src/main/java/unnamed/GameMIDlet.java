package unnamed;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The class the phone starts. A full-screen canvas runs the current screen about every 50 ms, and
 * the answers that the screens hand to Commands walk from the music dialog through the prompts.
 */
public class GameMIDlet extends MIDlet implements Runnable {

    /** The start's own id: the music dialog's answers come back to it. */
    public static final int ID = 56;

    /** The game's music setting, chosen on the first screen. */
    public static boolean musicOn;

    final GameCanvas canvas = new GameCanvas();
    final DialogScreen dialog = new DialogScreen();
    final PromptScreen prompt = new PromptScreen();
    volatile BaseScreen screen;
    private volatile boolean running;

    protected void startApp() {
        if (screen != null) {
            return;
        }
        Commands.game = this;
        canvas.setFullScreenMode(true);
        ScreenMetrics.width = canvas.getWidth();
        ScreenMetrics.height = canvas.getHeight();
        dialog.owner = ID;
        show(dialog);
        Display.getDisplay(this).setCurrent(canvas);
        running = true;
        new Thread(this).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        running = false;
    }

    public void run() {
        while (running) {
            canvas.repaint();
            canvas.serviceRepaints();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void show(BaseScreen next) {
        next.createButtons();
        screen = next;
    }

    private void showPrompt(int state) {
        PromptScreen.menuState = state;
        show(prompt);
    }

    /** Acts on an answer given on a screen: id 56 the music dialog, 55 to 53 the prompt's states 1 to 3. */
    void answer(int id, int index, String text) {
        switch (id) {
            case ID:
                musicOn = index == 0;
                showPrompt(1);
                break;
            case 55:
                // The first screen stands for the main menu, which is not in this program.
                if ("是返回主菜单".equals(text)) {
                    show(dialog);
                } else {
                    showPrompt(2);
                }
                break;
            case 54:
                showPrompt(index == 0 ? 3 : 1);
                break;
            case 53:
                if (index == 1) {
                    try {
                        platformRequest("http://wap.gamesite.example");
                    } catch (ConnectionNotFoundException e) {
                        System.out.println("cannot visit the games' channel: " + e);
                    }
                }
                running = false;
                notifyDestroyed();
                break;
            default:
                break;
        }
    }

    class GameCanvas extends Canvas {

        private long lastFrame = System.currentTimeMillis();

        protected void paint(Graphics g) {
            long now = System.currentTimeMillis();
            KeyState.nextFrame();
            screen.paint(g, now - lastFrame);
            lastFrame = now;
        }

        protected void keyPressed(int keyCode) {
            KeyState.press(keyCode);
        }
    }
}
