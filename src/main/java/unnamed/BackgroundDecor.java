package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class represents a background decor object in the game. It is a sprite
 * that is drawn in the background and bobs up and down by one pixel.
 */
public final class BackgroundDecor extends Sprite {

    /**
     * The two background decor images.
     */
    public static Image[] backgroundImages;
    /**
     * Shared by all instances and taken from the first image.
     */
    private static int imageHeight;
    private int offsetY;
    /**
     * Static, so every decor uses the same horizontal scroll shift and a new instance resets it to
     * 0.
     */
    private static int shift;
    private Random random;

    /**
     * Constructor for the BackgroundDecor class. Loads the background decor
     * images and sets the initial position of the decor.
     *
     * @param startX the initial x-coordinate of the decor
     * @param startY the initial y-coordinate of the decor
     */
    public BackgroundDecor(int startX, int startY) {
        this.posX = startX;
        this.posY = startY;
        shift = 0;
        this.random = new Random();
        this.random.setSeed(System.currentTimeMillis());
        try {
            // Images load once and are shared; later instances reuse them.
            if (backgroundImages == null) {
                backgroundImages = new Image[2];
                backgroundImages[0] = Image.createImage("/bkg/bb.png");
                backgroundImages[1] = Image.createImage("/bkg/bb1.png");
            }
        } catch (Exception e) {
            System.out.println("Error load Dumpling");
        }

        // Throws if the image failed to load, because the catch above only logs.
        imageHeight = backgroundImages[0].getHeight();
    }

    /**
     * Paints the background decor images onto the given graphics context.
     *
     * @param g the graphics context to paint onto
     */
    public final void paintBackground(Graphics g) {
        // The shift follows the camera minus the first scroller's offset, giving parallax against
        // that layer.
        shift = GameState.cameraX - GameState.scrollers[0].offsetX;
        // The upper image sits 30 px above posY and moves up by offsetY.
        g.drawImage(backgroundImages[0], this.posX + shift, this.posY - 30 - this.offsetY, Graphics.HCENTER | Graphics.BOTTOM);
        // The lower image is tied to the screen bottom, 55 px above it, not to posY.
        g.drawImage(backgroundImages[1], this.posX + shift, ScreenManager.height - 55 - this.offsetY, Graphics.HCENTER | Graphics.BOTTOM);
    }

    /**
     * Toggles the vertical offset of the decor every other frame.
     */
    public final void update() {
        // Gives a 1 px bob that flips every frame.
        if (GameState.frameCount % 2 == 0) {
            this.offsetY = 1;
        } else {
            this.offsetY = 0;
        }

    }

    /**
     * Returns the current position of the background decor.
     *
     * @return an array containing the x and y coordinates of the decor
     */
    public final int[] getPosition() {
        // Centre of the upper image; for example posY 100, offsetY 1 and height 40 give 100 - 30 -
        // 1 - 20 = 49.
        return new int[]{this.posX + shift, (this.posY - 30 - this.offsetY) - imageHeight / 2};
    }
}
