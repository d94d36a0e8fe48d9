/*
 * Stand-in for the phone's Wireless Messaging API, which the emulator lacks:
 * only the members that the game calls.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * An open SMS port.
 */
public interface MessageConnection extends Connection {

    /**
     * Waits for the next message.
     *
     * @return the message
     * @throws IOException when the port fails or is closed
     */
    Message receive() throws IOException;
}
