/*
 * Ends the application through the shared MIDlet instance and serves as the Yes action of the exit
 * prompt.
 */
package unnamed;

import com.zendator.smsgame.main.ActionBase;
import com.zendator.smsgame.main.GameMIDlet;

final class QuitAction extends ActionBase {

    QuitAction(ExitPromptAction prompt) {
    }

    public final void execute() {
        GameMIDlet.instance.notifyDestroyed();
    }
}
