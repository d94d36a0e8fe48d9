package unnamed;

import com.zendator.smsgame.main.ActionBase;
import com.zendator.smsgame.main.GameMIDlet;

/**
 * Opens the game's screens.
 */
public final class Navigator {

    /**
     * Opens a new screen and starts its music.
     *
     * @param screen 1 for the main menu, 2 for the game
     */
    public static void goTo(int screen) {
        // Any other value opens nothing and starts no music.
        if (screen == 1) {
            String[] labels = {Labels.playLabel[0], Labels.downloadLabel[0], Labels.moreGamesLabel[0]};
            // Actions line up with labels by index, so the two arrays must keep the same order.
            ActionBase[] actions = {new PlayAction(), new ShowDialogAction(), new OpenGameSiteAction()};
            ScreenManager.setScreen(new MenuPanel(labels, actions, 0));
            // The screen is set before its music starts. Music 0 is for the menu and music 1 for
            // the game.
            GameMIDlet.playMusic(0);
        } else if (screen == 2) {
            ScreenManager.setScreen(new GameState());
            GameMIDlet.playMusic(1);
        }
    }
}
