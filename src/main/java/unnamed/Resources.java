package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Image;

public class Resources {

    /** The image at a resource path such as "/ui/yes.png", or null when it can't be read. */
    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            System.out.println("cannot load " + path + ": " + e);
            return null;
        }
    }
}
