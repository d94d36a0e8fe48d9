package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The score of the running game.
 */
public final class ScoreBoard {

    public static int score;

    /**
     * Paints the score at the top right.
     *
     * @param g the graphics to paint on
     */
    public static void paint(Graphics g) {
        // Right-aligned 4 pixels in, so extra digits grow to the left.
        Fonts.selected.draw(g, String.valueOf(score), ScreenManager.width - 4, 4, 2);
    }
}
