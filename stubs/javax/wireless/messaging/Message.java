/*
 * Stand-in for the phone's Wireless Messaging API, which the emulator lacks:
 * only the members that the game calls.
 */
package javax.wireless.messaging;

/**
 * A received message.
 */
public interface Message {

    /**
     * @return the sender's address
     */
    String getAddress();
}
