package unnamed;

import com.zendator.smsgame.main.ActionBase;

/**
 * A soft key button of a panel: its label and the action it runs.
 */
public final class Button {

    /**
     * The text drawn for the soft key. The SMS dialog builds a button with an empty label and a
     * null action.
     */
    public String label;
    public ActionBase action;

    /**
     * Creates a button.
     *
     * @param label the text drawn for the button
     * @param action the action run when the button is pressed
     */
    public Button(String label, ActionBase action) {
        this.label = label;
        this.action = action;
    }
}
