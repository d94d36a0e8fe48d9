package com.zendator.smsgame.main;

import unnamed.ScreenManager;

/**
 * An action that sets the music error and mute flags and closes any open
 * dialog.
 */
final class SoundOffAction extends ActionBase {

    /**
     * Sets the music error and mute flags, closes any open dialog, and
     * refreshes the screen.
     */
    public final void execute() {
        // Setting musicError makes playMusic return early, which keeps the game silent.
        GameMIDlet.musicError = true;
        GameMIDlet.musicMuted = true;
        // With no screen open yet, closeDialog also opens the main menu, so the menu starts with
        // both flags already set.
        ScreenManager.closeDialog();
        ScreenManager.refresh();
    }
}
