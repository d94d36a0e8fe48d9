package unnamed;

import com.zendator.smsgame.main.ActionBase;

/**
 * Opens the game screen from the main menu.
 */
final class PlayAction extends ActionBase {

    public final void execute() {
        // This builds a new GameState each time, which resets the score to 0.
        Navigator.goTo(2);
    }
}
