package unnamed;

import com.zendator.smsgame.main.ActionBase;

/**
 * Closes the exit prompt and goes back to the open screen; the argument is
 * ignored.
 */
final class CancelExitAction extends ActionBase {

    /**
     * The prompt is not kept, because closing the dialog is all this action does.
     */
    CancelExitAction(ExitPromptAction prompt) {
    }

    public final void execute() {
        ScreenManager.closeDialog();
    }
}
