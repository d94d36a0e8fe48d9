/*
 * Stand-in for the phone's Wireless Messaging API, which the emulator lacks:
 * only the members that the game calls.
 */
package javax.wireless.messaging;

/**
 * A message that carries text.
 */
public interface TextMessage extends Message {

    /**
     * @return the message's text
     */
    String getPayloadText();
}
