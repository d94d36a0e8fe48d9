package com.zendator.smsgame.main;

/**
 * An action run by a button, a menu item or a dialog.
 */
public abstract class ActionBase {

    /**
     * Runs the action.
     */
    public abstract void execute();
}
