package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.zendator.smsgame.main.ActionBase;
import com.zendator.smsgame.main.GameMIDlet;

/**
 * The one canvas of the game and its loop: it updates and paints the open
 * screen panel and the dialog over it, and turns keys into the indices that
 * panels read.
 */
public final class ScreenManager extends Canvas implements Runnable {

    /**
     * The size of the full-screen canvas.
     */
    public static int width;
    public static int height;

    /**
     * Set once a screen panel is showing.
     */
    public static boolean screenReady;

    /**
     * True while no dialog is open, so the screen redraws every frame; a dialog
     * is drawn once over the frozen screen.
     */
    public static boolean fullRedraw = true;

    /**
     * Per key index: 0-9 digits, 10 star, 11 pound, 12 up, 13 down, 14 left,
     * 15 right, 16 fire, 17 left soft key, 18 right soft key.
     */
    public static boolean[] keyPending = new boolean[21];
    /**
     * Set to 1 on press and back to 0 on release. keyPending is cleared only by its readers.
     */
    public static int[] keyTimers = new int[21];

    /**
     * The open screen (menu or game) and the dialog over it, or null.
     */
    static Panel screen;
    /**
     * While a dialog is set, it gets the updates and pointer events, and the screen below no
     * longer updates.
     */
    static Panel dialog;

    /**
     * The frame is drawn here, so a frozen screen stays under a dialog.
     */
    private Image buffer;

    /**
     * Made when the class is first used, so the size is set before any panel.
     */
    private static final ScreenManager canvas = new ScreenManager();

    private ScreenManager() {
        // This comes before getWidth and getHeight, so they report the full screen.
        setFullScreenMode(true);
        width = getWidth();
        height = getHeight();
        // Made after the size is known, as large as the canvas.
        this.buffer = Image.createImage(width, height);
        // The constructor is private and runs only for the single static instance, so only one
        // loop thread ever runs.
        new Thread(this).start();
    }

    /**
     * @return the game's canvas
     */
    public static ScreenManager currentScreen() {
        return canvas;
    }

    /**
     * The loop: about 20 frames a second.
     */
    public void run() {
        // The loop never ends, so it keeps running while another display is shown.
        while (true) {
            long start = System.currentTimeMillis();
            frame();
            repaint();
            // The frame's own time is taken off the 50 ms. For example, a 30 ms frame sleeps 20
            // ms, and a frame over 50 ms still sleeps 1 ms.
            long wait = 50 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(wait > 0 ? wait : 1);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Updates the dialog if one is open, else the screen, then paints both.
     */
    private static synchronized void frame() {
        // Only one panel updates per frame, and an open dialog takes the update.
        if (dialog != null) {
            dialog.update();
        } else if (screen != null) {
            screen.update();
        }
        Graphics g = canvas.buffer.getGraphics();
        // Only the black fill depends on fullRedraw. The screen and the dialog paint every frame
        // either way.
        if (fullRedraw) {
            g.setColor(0);
            g.fillRect(0, 0, width, height);
        }
        if (screen != null) {
            screen.paint(g);
        }
        if (dialog != null) {
            dialog.paint(g);
        }
        // With a dialog open, a refresh clears just the next frame, and the fill then stops until
        // the dialog closes.
        fullRedraw = dialog == null;
    }

    /**
     * Shows the last frame.
     *
     * @param g the screen's graphics
     */
    protected void paint(Graphics g) {
        // This draws the buffer that frame built on the loop thread.
        g.drawImage(this.buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Opens a panel as the dialog over the screen.
     *
     * @param panel the dialog
     */
    public static synchronized void showPanel(Panel panel) {
        // This replaces any open dialog, so only one is open at a time.
        dialog = panel;
        refresh();
    }

    /**
     * Opens a dialog with two buttons.
     *
     * @param kind unused
     */
    public static void showDialog(String title, String message, String leftLabel, ActionBase leftAction, String rightLabel, ActionBase rightAction, int kind) {
        DialogPanel panel = new DialogPanel(title, message);
        panel.leftButton = new Button(leftLabel, leftAction);
        panel.rightButton = new Button(rightLabel, rightAction);
        showPanel(panel);
    }

    /**
     * Closes the dialog; with no screen open yet, opens the main menu.
     */
    public static synchronized void closeDialog() {
        dialog = null;
        refresh();
        // Reentrant: goTo calls setScreen, which takes the same class lock this method already
        // holds.
        if (screen == null) {
            Navigator.goTo(1);
        }
    }

    /**
     * Makes the next frame redraw everything.
     */
    public static void refresh() {
        fullRedraw = true;
    }

    /**
     * Puts the canvas back on the display.
     */
    public static void goBack() {
        GameMIDlet.display.setCurrent(canvas);
    }

    /**
     * Opens a screen panel, hiding the old one.
     *
     * @param panel the new screen
     */
    static synchronized void setScreen(Panel panel) {
        // The old screen gets onHide before it is replaced. The first screen has nothing to hide.
        if (screen != null) {
            screen.onHide();
        }
        screen = panel;
        screenReady = true;
    }

    /**
     * Marks the key pending and starts its timer.
     *
     * @param keyCode the device's key code
     */
    protected void keyPressed(int keyCode) {
        int key = keyIndex(keyCode);
        // Unknown keys give -1 and are ignored.
        if (key >= 0) {
            keyPending[key] = true;
            keyTimers[key] = 1;
        }
    }

    /**
     * Stops the key's timer, which ends its auto-repeat.
     *
     * @param keyCode the device's key code
     */
    protected void keyReleased(int keyCode) {
        int key = keyIndex(keyCode);
        if (key >= 0) {
            // keyPending stays set, so a press released before the next frame is still seen.
            keyTimers[key] = 0;
        }
    }

    /**
     * @return the key index of a key code, or -1
     */
    private int keyIndex(int keyCode) {
        // KEY_NUM0 to KEY_NUM9 are the consecutive codes 48 to 57, so the index is the digit
        // itself.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        } else if (keyCode == KEY_STAR) {
            return 10;
        } else if (keyCode == KEY_POUND) {
            return 11;
        } else if (keyCode == -6 || keyCode == -7) {
            // The soft keys' codes on most phones and in the emulator.
            return keyCode == -6 ? 17 : 18;
        }
        // Digit keys have already returned, so a digit that the phone also maps to a game action
        // stays a digit.
        int[] actions = {UP, DOWN, LEFT, RIGHT, FIRE};
        int action = getGameAction(keyCode);
        for (int i = 0; i < actions.length; ++i) {
            if (action == actions[i]) {
                // UP to FIRE become indices 12 to 16, in this array's order.
                return 12 + i;
            }
        }
        return -1;
    }

    /**
     * Hands a tap to the open panel.
     */
    protected void pointerPressed(int x, int y) {
        pointer(x, y, true);
    }

    /**
     * Hands a drag to the open panel.
     */
    protected void pointerDragged(int x, int y) {
        pointer(x, y, false);
    }

    /**
     * Hands a pointer event to the dialog if one is open, else to the screen.
     */
    private static synchronized void pointer(int x, int y, boolean pressed) {
        // Synchronized with frame, so a tap never runs while a frame is updating or painting. An
        // open dialog takes the pointer before the screen.
        Panel panel = dialog != null ? dialog : screen;
        if (panel != null && pressed) {
            panel.onPointerPressed(x, y);
        } else if (panel != null) {
            // A drag only passes y.
            panel.onPointerDragged(y);
        }
    }
}
