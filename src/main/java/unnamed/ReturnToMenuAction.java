/*
 * Serves as the Close button of the download dialog, and its constructor ignores the dialog passed
 * in.
 */
package unnamed;

import com.zendator.smsgame.main.ActionBase;

/**
 * Closes the current dialog.
 */
final class ReturnToMenuAction extends ActionBase {

    ReturnToMenuAction(ShowDialogAction dialogAction) {

    }

    public final void execute() {
        ScreenManager.closeDialog();
    }
}
