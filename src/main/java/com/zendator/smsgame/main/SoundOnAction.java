package com.zendator.smsgame.main;

import unnamed.Navigator;
import unnamed.ScreenManager;

/**
 * Closes the current dialog, clears the music error flag, navigates to screen
 * 1 and refreshes the screen.
 */
final class SoundOnAction extends ActionBase {

    /**
     * Executes the action: closes the current dialog, clears the music error
     * flag, navigates to screen 1 and refreshes the screen.
     */
    public final void execute() {
        // With no screen open, this already opens the menu while musicError is still set; the goTo
        // below opens it again with the flag cleared.
        ScreenManager.closeDialog();
        // Cleared before navigating, so music started on screen 1 can play.
        GameMIDlet.musicError = false;
        Navigator.goTo(1);
        System.out.println(GameMIDlet.musicError);
        ScreenManager.refresh();
    }
}
