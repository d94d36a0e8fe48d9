/*
 * Asks the device to open a web portal when the MIDlet starts, then ends the MIDlet.
 */
package CaldaRex;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

public class mobi extends MIDlet {

    public void startApp() {
        try {
            this.platformRequest("http://portal.example");
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
        // Reached even after a failed request, because that exception is only printed.
        destroyApp(true);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}
