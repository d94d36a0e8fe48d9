/*
 * Tests the game's SMS reception in two ways. End to end, it sends UDP datagrams to loopback port
 * 17502 and waits for the dialog each one opens. Directly, it runs SmsReceiver on a hand-made
 * connection that yields one binary message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Vector;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SMS reception on port 17502.
 */
public class SmsTest {

    /**
     * Runs once for the whole class, so the game is already running when the first test sends.
     */
    @BeforeClass
    public static void startGame() throws Exception {
        Phone.startGame(-7);
    }

    /**
     * Sends the text as one UTF-8 datagram; the sms Connection class reads each datagram, up to
     * 1024 bytes, as one text message.
     */
    private static void send(String text) throws Exception {
        DatagramSocket socket = new DatagramSocket();
        byte[] data = text.getBytes("UTF-8");
        socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 17502));
        socket.close();
    }

    private static String shownText() {
        // Callers wait for a DialogPanel first, because with any other dialog or with none the
        // cast or the field read fails.
        return ((DialogPanel) ScreenManager.dialog).lines.toString();
    }

    @Test
    public void eachMessageShowsItsTextInADialog() throws Exception {
        send("Hello");
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog instanceof DialogPanel));
        assertEquals("[Hello]", shownText());
        Phone.press(-7);
        // Waiting for the dialog to close keeps the second check from passing on the first
        // message's dialog.
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog == null));

        send("Again");
        assertTrue(Phone.waitFor(() -> ScreenManager.dialog instanceof DialogPanel));
        assertEquals("[Again]", shownText());
    }

    @Test
    public void binaryMessageBytesBecomeTheTextAndNoListenerIsSkipped() {
        final Message message = new BinaryMessage() {
            public String getAddress() {
                return "sms://5550100";
            }

            public byte[] getPayloadData() {
                return "Bytes".getBytes();
            }
        };
        MessageConnection connection = new MessageConnection() {
            public Message receive() {
                return message;
            }

            public void close() {
            }
        };
        Vector<String> heard = new Vector<String>();
        new SmsReceiver(heard::add, connection).run();
        assertEquals("[Bytes]", heard.toString());
        new SmsReceiver(null, connection).run();
        assertEquals(1, heard.size());
    }
}
