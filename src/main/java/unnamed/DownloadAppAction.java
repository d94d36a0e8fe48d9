package unnamed;

import com.zendator.smsgame.main.ActionBase;
import com.zendator.smsgame.main.GameMIDlet;

/**
 * This class defines an action that downloads an app. It requests the platform
 * to open a URL, waits for 1 second, and then notifies the destruction of the
 * application.
 */
final class DownloadAppAction extends ActionBase {

    /**
     * Constructor for DownloadAppAction class.
     *
     * @param dialogAction The ShowDialogAction instance (unused)
     */
    DownloadAppAction(ShowDialogAction dialogAction) {

    }

    /**
     * Executes the download app action. Requests platform to open the URL,
     * waits for 1 second, and then notifies the destruction of the application.
     */
    public final void execute() {
        try {
            GameMIDlet.instance.platformRequest("http://www.store.example/wap/downloadapp.wml");
            // The pause gives the platform time to hand off to the browser before the app exits.
            Thread.sleep(1000L);
            GameMIDlet.instance.notifyDestroyed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
