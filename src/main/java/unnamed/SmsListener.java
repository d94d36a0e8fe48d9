package unnamed;

/**
 * Receives the text of each incoming SMS.
 */
public interface SmsListener {

    /**
     * Called with the text of a received message.
     *
     * @param text the message's text
     */
    void onMessage(String text);
}
