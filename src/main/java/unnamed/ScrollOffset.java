package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A scrolling ground layer that slides with the hero's run.
 */
public final class ScrollOffset {

    /**
     * The ground line, set by the hero.
     */
    public static int groundY;

    /**
     * The run's animation phase, 0 to 3, set by the hero; the ground moves by it
     * each tick.
     */
    public static int frameOffset;

    /**
     * How far the ground has slid left, 0 up to the screen width.
     */
    public int offsetX;

    /**
     * Slides the ground by the run's phase, wrapping at the screen width.
     */
    public void update() {
        // The modulo keeps offsetX below the width. For example, at width 240, 238 + 3 gives 1.
        this.offsetX = (this.offsetX + frameOffset) % ScreenManager.width;
    }

    /**
     * Paints the ground from the ground line down, with marks that show the
     * slide.
     *
     * @param g the graphics to paint on
     */
    public void paint(Graphics g) {
        g.setColor(0x806040);
        g.fillRect(0, groundY, ScreenManager.width, ScreenManager.height - groundY);
        g.setColor(0x503018);
        // Starting at -offsetX makes the marks slide left: a 20 pixel mark every 40 pixels.
        for (int x = -this.offsetX; x < ScreenManager.width; x += 40) {
            g.fillRect(x, groundY + 4, 20, 4);
        }
    }
}
