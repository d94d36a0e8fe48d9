package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The device's font in one colour; the game draws with two of them.
 */
public final class Fonts {

    /**
     * The font for selected items and button labels.
     */
    public static Fonts selected;

    /**
     * The font for unselected items.
     */
    public static Fonts unselected;

    private Font font;
    private int color;

    private Fonts(int color) {
        // Both instances share one device font and differ only in colour.
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        this.color = color;
    }

    /**
     * Creates the two fonts.
     */
    public static void load() {
        // This must run before any panel draws or measures text, since both fields stay null until
        // then.
        selected = new Fonts(0xFFFF00);
        unselected = new Fonts(0xFFFFFF);
    }

    /**
     * Draws a string with its top at y.
     *
     * @param g the graphics to draw on
     * @param text the string
     * @param x the x of the anchor
     * @param y the top of the text
     * @param align 0 left, 1 centre, 2 right of x
     */
    public void draw(Graphics g, String text, int x, int y, int align) {
        g.setFont(this.font);
        g.setColor(this.color);
        // align indexes this table, so a value outside 0 to 2 throws.
        int[] anchors = {Graphics.LEFT, Graphics.HCENTER, Graphics.RIGHT};
        // TOP makes y the top of the text.
        g.drawString(text, x, y, Graphics.TOP | anchors[align]);
    }

    /**
     * @return the height of a line
     */
    public int getHeight() {
        return this.font.getHeight();
    }

    /**
     * @param text the string to measure
     * @return the width of the string in pixels
     */
    public int stringWidth(String text) {
        return this.font.stringWidth(text);
    }
}
