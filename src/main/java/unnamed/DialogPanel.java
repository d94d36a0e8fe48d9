package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A dialog: a box with a title and a message, drawn over the open screen, with
 * the buttons of {@link Panel}.
 */
public final class DialogPanel extends Panel {

    private String title;

    /**
     * The message split into lines that fit the box.
     */
    Vector lines = new Vector();

    /**
     * Creates a dialog.
     *
     * @param title the title, drawn at the top of the box
     * @param message the message, wrapped at spaces to the box's width
     */
    public DialogPanel(String title, String message) {
        this.title = title;
        String line = "";
        int start = 0;
        // The <= lets the text after the last space become the final word. An empty message gives
        // one empty line.
        while (start <= message.length()) {
            int end = message.indexOf(' ', start);
            if (end < 0) {
                end = message.length();
            }
            String word = message.substring(start, end);
            // Doubled spaces give empty words, so the extra spaces stay inside the line.
            String joined = line.length() == 0 ? word : line + " " + word;
            // A line's first word is never split, so a word wider than the box still gets a line
            // of its own. At width - 30, a centred line stays 5 pixels inside each side of the
            // box, which is width - 20 wide at x 10. Lines are measured with the font they are
            // drawn in.
            if (line.length() > 0 && Fonts.unselected.stringWidth(joined) > this.width - 30) {
                this.lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            start = end + 1;
        }
        this.lines.addElement(line);
    }

    /**
     * Paints the box, the title and the message, and clears the button bar
     * for the dialog's own buttons.
     *
     * @param g the graphics to paint on
     */
    protected void paintContent(Graphics g) {
        int lineHeight = Fonts.selected.getHeight();
        // Two extra line heights are added, one for the title row and one for the margin. For
        // example, 3 lines at height 16 give an 80 pixel box.
        int boxHeight = (this.lines.size() + 2) * lineHeight;
        int top = (this.height - boxHeight) / 2;
        g.setColor(0x202040);
        g.fillRect(10, top, this.width - 20, boxHeight);
        g.setColor(0xFFFFFF);
        g.drawRect(10, top, this.width - 20, boxHeight);
        Fonts.selected.draw(g, this.title, this.width / 2, top + lineHeight / 2, 1);
        for (int i = 0; i < this.lines.size(); ++i) {
            // Row i + 1, so the message starts below the title. Each text's top sits half a line
            // below its row's top.
            Fonts.unselected.draw(g, (String) this.lines.elementAt(i), this.width / 2, top + (i + 1) * lineHeight + lineHeight / 2, 1);
        }
        g.setColor(0);
        g.fillRect(0, this.height - 20, this.width, 20);
    }
}
