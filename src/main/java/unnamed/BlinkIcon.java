package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * This class handles the blinking of icons on the screen. It advances the frame
 * and paints the icons based on the current frame.
 */
public final class BlinkIcon {

    /**
     * The current frame being displayed.
     */
    private static int frame;

    /**
     * The offset used to determine which icon to display.
     */
    public static int offset = 0;

    /**
     * Paints the icons at the center of the screen.
     *
     * @param g The graphics object used for drawing
     */
    public static void paintIcons(Graphics g) {
        // frame + offset indexes both arrays, so each needs at least offset + 2 entries.
        g.drawImage(IconImages.lowIcons[frame + offset],
                ScreenManager.width / 2 + GameState.cameraX,
                ScreenManager.height / 2 - 10, Graphics.HCENTER | Graphics.TOP);
        g.drawImage(IconImages.highIcons[frame + offset],
                ScreenManager.width / 2 + GameState.cameraX,
                ScreenManager.height / 2 - 20, Graphics.HCENTER | Graphics.BOTTOM);
    }

    /**
     * Advances the frame for the blinking effect.
     */
    public static void advanceFrame() {
        if (GameState.frameCount % 2 == 0) {
            // Steps on even frames only and alternates between 0 and 1.
            frame = (frame + 1) % 2;
        }
    }
}
