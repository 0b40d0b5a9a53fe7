package unnamed;

/** Sizes that the screens lay out by. GameMIDlet sets width and height from its canvas. */
public class ScreenMetrics {

    public static int width;
    public static int height;
    public static int fontWidth = 12;
    public static int lineHeight = 16;
}
