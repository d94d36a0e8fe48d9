package unnamed;

import com.zendator.smsgame.main.ActionBase;

/**
 * Shows the exit confirmation dialog; the menu argument is ignored.
 */
final class ExitPromptAction extends ActionBase {

    ExitPromptAction(MenuPanel menu) {
    }

    public final void execute() {
        // Yes quits the app and No closes the prompt.
        ScreenManager.showDialog(Labels.exitTitle[0], Labels.exitMessage[0], Labels.yesLabel[0], new QuitAction(this), Labels.noLabel[0], new CancelExitAction(this), 1);
    }
}
