package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

import com.zendator.smsgame.main.GameMIDlet;

/**
 * Test helper: the emulator's MIDP platform in this JVM without a window, as
 * org.microemu.app.Headless sets it up; platform requests and ended MIDlets
 * are recorded, and application properties come from a table.
 */
final class Phone {

    /**
     * The URLs that MIDlets asked the platform to open.
     */
    static final Vector<String> requests = new Vector<String>();

    /**
     * The application properties (the JAD's attributes).
     */
    static final Hashtable<String, String> properties = new Hashtable<String, String>();

    /**
     * How many times a MIDlet called notifyDestroyed.
     */
    static volatile int ended;

    /**
     * Set only inside the synchronized start, so tests on several threads still set the platform
     * up once.
     */
    private static boolean started;

    /**
     * Sets the platform up once per JVM.
     */
    static synchronized void start() {
        if (started) {
            return;
        }
        // Set before the setup runs, so a setup that throws is not tried again by later calls.
        started = true;
        EmulatorContext context = new EmulatorContext() {
            private DisplayComponent displayComponent = new NoUiDisplayComponent();
            private InputMethod inputMethod = new J2SEInputMethod();
            private DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            private FontManager fontManager = new J2SEFontManager();

            public DisplayComponent getDisplayComponent() {
                return displayComponent;
            }

            public InputMethod getDeviceInputMethod() {
                return inputMethod;
            }

            public DeviceDisplay getDeviceDisplay() {
                return deviceDisplay;
            }

            public FontManager getDeviceFontManager() {
                return fontManager;
            }

            public InputStream getResourceAsStream(String name) {
                // Names without a leading slash resolve against the package of MIDlet, as
                // Class.getResourceAsStream does.
                return MIDlet.class.getResourceAsStream(name);
            }

            public boolean platformRequest(String url) {
                requests.add(url);
                // Under MIDP, false tells the MIDlet it need not exit for the request to be
                // served.
                return false;
            }
        };
        Common emulator = new Common(context) {
            public String getAppProperty(String key) {
                return properties.get(key);
            }

            public void notifyDestroyed(MIDletContext midlet) {
                // Only counted, never reset, so ended covers every MIDlet ended in this JVM.
                ++ended;
            }
        };
        emulator.initParams(new ArrayList(), new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
        MIDletBridge.setThreadMIDletContext(new MIDletContext());
    }

    /**
     * Starts a MIDlet as the emulator's launcher does.
     *
     * @return the running MIDlet
     */
    static <T extends MIDlet> T launch(Class<T> type) throws Exception {
        start();
        // Needs a public no-argument constructor.
        T midlet = type.newInstance();
        // Set before startApp, so the MIDlet is already current while startApp runs.
        MIDletBridge.setCurrentMIDlet(midlet);
        MIDletBridge.getMIDletAccess(midlet).startApp();
        return midlet;
    }

    /**
     * Starts the game and answers its sound prompt.
     *
     * @param softKey -6 (Yes) or -7 (No)
     */
    static void startGame(int softKey) throws Exception {
        launch(GameMIDlet.class);
        // waitFor's result is ignored, so each wait goes on after five seconds even if its
        // condition never holds.
        waitFor(() -> ScreenManager.dialog != null);
        press(softKey);
        waitFor(() -> ScreenManager.screen != null);
    }

    /**
     * Presses and releases a key on the game's canvas.
     */
    static void press(int keyCode) {
        // currentScreen is read again for the release, so it goes to whatever canvas is current
        // then.
        ScreenManager.currentScreen().keyPressed(keyCode);
        ScreenManager.currentScreen().keyReleased(keyCode);
    }

    /**
     * Waits up to five seconds for a condition.
     *
     * @return whether it became true
     */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // 100 tries of 50 ms each gives the five seconds.
        for (int i = 0; i < 100 && !condition.call(); ++i) {
            Thread.sleep(50);
        }
        // Checked once more, so a condition met during the last sleep still counts.
        return condition.call();
    }
}
