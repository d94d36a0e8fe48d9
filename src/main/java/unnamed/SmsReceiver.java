package unnamed;

import java.io.IOException;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * This class is responsible for receiving and processing SMS messages. It uses
 * a SmsListener to notify about the received message and waits for the screen
 * to be ready before receiving the message.
 */
public final class SmsReceiver implements Runnable {

    private Message message;
    private MessageConnection connection;
    private String sender;
    private String payload;
    private SmsListener listener;

    /**
     * Constructor for SmsReceiver.
     *
     * @param listener The SmsListener to be notified about the received message.
     * @param connection The MessageConnection used to receive the message.
     */
    public SmsReceiver(SmsListener listener, MessageConnection connection) {
        this.payload = "";
        this.connection = connection;
        this.listener = listener;
    }

    /**
     * Starts the receiving and processing of the SMS message. Waits for the
     * screen to be ready before receiving the message.
     */
    public final void run() {
        // Polls every 100 ms until the screen is ready, so no message reaches the listener before
        // the UI exists.
        while (!ScreenManager.screenReady) {
            try {
                Thread.sleep(100L);
            } catch (Exception e) {
            }
        }

        try {
            // Blocks until a message arrives; each run handles one message only.
            this.message = this.connection.receive();
            if (this.message == null) {
                return;
            }

            this.sender = this.message.getAddress();
            // Text messages return here after notifying the listener.
            if (this.message instanceof TextMessage) {
                this.payload = ((TextMessage) this.message).getPayloadText();
                System.out.println("recieve form " + this.sender + ":");
                System.out.println(this.payload);
                if (this.listener != null) {
                    this.listener.onMessage(this.payload);
                }

                return;
            }

            // Any non-text message is treated as binary and decoded with the platform default
            // charset.
            byte[] data = ((BinaryMessage) this.message).getPayloadData();
            this.payload = new String(data);
        } catch (IOException e) {
            return;
        }

        if (this.listener != null) {
            this.listener.onMessage(this.payload);
        }
    }
}
