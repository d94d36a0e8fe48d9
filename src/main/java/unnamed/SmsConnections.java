package unnamed;

import javax.wireless.messaging.MessageConnection;

/**
 * Listens on an SMS connection and shows each message in a dialog.
 */
public final class SmsConnections implements SmsListener {

    private MessageConnection connection;

    private SmsConnections(MessageConnection connection) {
        this.connection = connection;
    }

    /**
     * Starts receiving on a connection.
     *
     * @param connection the opened SMS port
     */
    public static void register(MessageConnection connection) {
        // The new listener stays reachable only through its receiver thread.
        new SmsConnections(connection).listen();
    }

    /**
     * Starts a receiver for the next message.
     */
    private void listen() {
        // There is one receiver per message, and each message starts the next one.
        new Thread(new SmsReceiver(this, this.connection)).start();
    }

    /**
     * Shows the text with a Close button, then waits for the next message.
     *
     * @param text the message's text
     */
    public void onMessage(String text) {
        // The title and the left label are empty and the left button has no action, so Close is
        // the only working button.
        ScreenManager.showDialog("", text, "", null, Labels.closeLabel[0], new ReturnToMenuAction(null), 0);
        // Without this, only the first message would be shown.
        listen();
    }
}
