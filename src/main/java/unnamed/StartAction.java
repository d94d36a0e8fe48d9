package unnamed;

import com.zendator.smsgame.main.ActionBase;

/**
 * Runs the selected item of a menu (the menu's Start soft key).
 */
final class StartAction extends ActionBase {

    private MenuPanel menu;

    StartAction(MenuPanel menu) {
        this.menu = menu;
    }

    public final void execute() {
        // This runs the selected item of the menu this action was made for.
        MenuPanel.activateItem(this.menu);
    }
}
