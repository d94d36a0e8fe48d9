package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * The two frames of each blinking icon of the game screen.
 */
public final class IconImages {

    public static Image[] lowIcons;
    public static Image[] highIcons;

    /**
     * Loads the icons once.
     */
    public static void load() {
        // Every game screen calls this method, and the check keeps a single set of images.
        if (lowIcons != null) {
            return;
        }
        try {
            lowIcons = new Image[]{Image.createImage("/icon/low0.png"), Image.createImage("/icon/low1.png")};
            highIcons = new Image[]{Image.createImage("/icon/high0.png"), Image.createImage("/icon/high1.png")};
        } catch (IOException e) {
            // If the low icons fail to load, lowIcons stays null and the next call tries again.
            System.out.println("error load icons");
        }
    }
}
