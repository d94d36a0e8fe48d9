package unnamed;

import com.zendator.smsgame.main.ActionBase;
import com.zendator.smsgame.main.GameMIDlet;

/**
 * An ActionBase class that opens the game portal in a browser and notifies the
 * application of its destruction.
 */
final class OpenGameSiteAction extends ActionBase {

    /**
     * Execute the action. Opens the game portal in a browser and notifies
     * the application of its destruction.
     */
    public final void execute() {
        try {
            GameMIDlet.instance.platformRequest("http://game.store.example");
            // Waits so the browser request is handled before the app exits.
            Thread.sleep(1000L);
            GameMIDlet.instance.notifyDestroyed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
