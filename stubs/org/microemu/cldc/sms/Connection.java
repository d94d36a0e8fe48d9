/*
 * Stand-in for the phone's messaging platform and the SMS network, which the
 * emulator lacks: the emulator's Connector opens "sms://" addresses through
 * this class; an SMS port is a UDP port on 127.0.0.1, each datagram one text
 * message.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Opens SMS connections.
 */
public final class Connection implements ClosedConnection {

    /**
     * Opens an SMS port.
     *
     * @param name the address, "sms://:PORT"
     * @return a MessageConnection on that port
     * @throws IOException when the port can't be bound
     */
    public javax.microedition.io.Connection open(String name) throws IOException {
        int port = Integer.parseInt(name.substring(name.lastIndexOf(':') + 1));
        return new SmsPort(new DatagramSocket(port, InetAddress.getByName("127.0.0.1")));
    }

    /**
     * An SMS port on a UDP socket.
     */
    private static final class SmsPort implements MessageConnection {

        private final DatagramSocket socket;

        SmsPort(DatagramSocket socket) {
            this.socket = socket;
        }

        /**
         * Blocks for one datagram and returns it as a text message.
         */
        public Message receive() throws IOException {
            byte[] data = new byte[1024];
            DatagramPacket packet = new DatagramPacket(data, data.length);
            this.socket.receive(packet);
            final String text = new String(data, 0, packet.getLength(), "UTF-8");
            final String address = "sms://" + packet.getAddress().getHostAddress() + ":" + packet.getPort();
            // Always a TextMessage in this stub, while a WMA connection can also deliver a
            // BinaryMessage.
            return new TextMessage() {
                public String getAddress() {
                    return address;
                }

                public String getPayloadText() {
                    return text;
                }
            };
        }

        public void close() {
            this.socket.close();
        }
    }
}
