/*
 * Tests the main menu through key codes and taps on the headless platform. Before each test it
 * closes any dialog and builds a fresh menu, so the selection starts on row 0. It also clears
 * Phone's recorded URLs and end count, which are static across tests. The press helper turns the
 * letters U, D, L, R and F into the canvas's key codes for those game actions. The rows follow
 * Navigator's order: Play, Download, More games. The checks cover wrapping, the soft keys, taps,
 * the exit and download dialogs, and the URLs the platform was asked to open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.zendator.smsgame.main.ActionBase;

/**
 * The main menu's items, keys and dialogs.
 */
public class MenuTest {

    private static int fire;
    private Panel menu;

    @BeforeClass
    public static void startGame() throws Exception {
        Phone.startGame(-7);
        // Read once after start, when the canvas exists.
        fire = ScreenManager.currentScreen().getKeyCode(Canvas.FIRE);
    }

    @Before
    public void openMenu() throws Exception {
        // closeDialog opens the menu by itself if no screen is open, so goTo then replaces it with
        // a fresh one.
        ScreenManager.closeDialog();
        Navigator.goTo(1);
        // Kept to check that a dialog opens over this same menu without replacing it.
        this.menu = ScreenManager.screen;
        Phone.requests.clear();
        Phone.ended = 0;
    }

    private static void press(String gameActions) {
        for (int i = 0; i < gameActions.length(); ++i) {
            // The letter's index in "UDLRF" picks the game action at the same index in actions.
            int action = "UDLRF".indexOf(gameActions.charAt(i));
            int[] actions = {Canvas.UP, Canvas.DOWN, Canvas.LEFT, Canvas.RIGHT, Canvas.FIRE};
            // keyIndex maps this code back to an index from 12 to 16.
            Phone.press(ScreenManager.currentScreen().getKeyCode(actions[action]));
        }
    }

    @Test
    public void arrowsWrapAndFireRunsSelectedItem() throws Exception {
        // Left from the first row wraps to the last, right wraps back to the first, down moves to Download.
        press("LRD");
        Phone.press(fire);
        // Fire on Download opens the download dialog.
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog instanceof DialogPanel));
        assertSame(this.menu, ScreenManager.screen);

        ScreenManager.closeDialog();
        // Rebuilt so the selection is back on row 0.
        Navigator.goTo(1);
        // Up from the first row wraps to More games.
        press("UF");
        // Phone.ended counts notifyDestroyed calls, so 1 means More games ended the MIDlet after
        // its request.
        assertTrue(Phone.waitFor(() -> Phone.ended == 1));
        assertEquals("[http://game.store.example]", Phone.requests.toString());
    }

    @Test
    public void startKeyAndSecondTapRunSelectedRow() throws Exception {
        // -6 maps to the left soft key, the menu's Start button, which runs the selected row,
        // Play.
        Phone.press(-6);
        assertTrue(Phone.waitFor(() -> ScreenManager.screen instanceof GameState));

        Navigator.goTo(1);
        // A y inside the third row, measured from the middle of the area above the 20-pixel button
        // bar. A height of 320 gives 150 + 45 = 195.
        int thirdRow = (ScreenManager.height - 20) / 2 + 45;
        ScreenManager.currentScreen().pointerPressed(10, thirdRow);
        // The first tap only selects the row, so nothing is requested yet.
        assertEquals(0, Phone.requests.size());
        ScreenManager.currentScreen().pointerPressed(10, thirdRow);
        assertEquals("[http://game.store.example]", Phone.requests.toString());
    }

    @Test
    public void exitPromptNoKeepsMenuAndYesEnds() throws Exception {
        Phone.press(-7);
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog instanceof DialogPanel));
        // The prompt's right key, No, closes the dialog and leaves the menu running.
        Phone.press(-7);
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog == null));
        press("DF");
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog instanceof DialogPanel));
        // The menu still answers keys, and No did not end the MIDlet.
        assertEquals(0, Phone.ended);

        ScreenManager.closeDialog();
        Phone.press(-7);
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog instanceof DialogPanel));
        // The left key, Yes, ends the MIDlet.
        Phone.press(-6);
        assertTrue(Phone.waitFor(() -> Phone.ended == 1));
    }

    @Test
    public void downloadDialogClosesOrOpensDownloadPage() throws Exception {
        press("DF");
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog instanceof DialogPanel));
        Phone.press(-7);
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog == null));
        assertSame(this.menu, ScreenManager.screen);

        // The selection stays on Download, so fire alone reopens the dialog.
        press("F");
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog instanceof DialogPanel));
        Phone.press(-6);
        assertTrue(Phone.waitFor(() -> Phone.ended == 1));
        assertEquals("[http://www.store.example/wap/downloadapp.wml]", Phone.requests.toString());
    }

    @Test
    public void tapRunsLoneCenterButton() {
        int[] runs = {0};
        Panel panel = new Panel() {
        };
        panel.centerButton = new Button("OK", new ActionBase() {
            public void execute() {
                ++runs[0];
            }
        });
        // The tap lands in the middle of the bottom 20-pixel bar. The action is expected to run
        // once over the two updates that follow.
        panel.onPointerPressed(panel.width / 2, panel.height - 10);
        panel.update();
        panel.update();
        assertEquals(1, runs[0]);
    }
}
