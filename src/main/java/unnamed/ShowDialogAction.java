package unnamed;

import com.zendator.smsgame.main.ActionBase;

/**
 * An action that displays a dialog panel with two buttons: the right one
 * closes the dialog and the left one opens the download page.
 */
final class ShowDialogAction extends ActionBase {

    /**
     * Creates the dialog panel with its two buttons and shows it.
     */
    public final void execute() {
        DialogPanel dialog = new DialogPanel(Labels.downloadTitle[0], Labels.downloadMessage[0]);
        // The close action goes on the right button and the download action on the left.
        dialog.rightButton = new Button(Labels.closeLabel[0], new ReturnToMenuAction(this));
        dialog.leftButton = new Button(Labels.downloadLabel[0], new DownloadAppAction(this));
        // Shown as a panel rather than through showDialog.
        ScreenManager.showPanel(dialog);
    }
}
