/*
 * Stand-in for the product's server, which these machines lack: it only answers the panel's
 * search. It listens for search datagrams on FindServerThread.SEARCH_PORT at the address given and
 * answers each with the service port given.
 *
 * Usage: java standin.Server ADDRESS SERVICE_PORT   (for instance 127.0.0.1 8085)
 */
package standin;

import com.Torreto.FindServerThread;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class Server {

    public static void main(String[] args) throws IOException {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(args[0]), FindServerThread.SEARCH_PORT));
        System.out.println("answering searches on " + args[0] + ":" + FindServerThread.SEARCH_PORT + " with port " + args[1]);
        serve(socket, Integer.parseInt(args[1]));
    }

    /** Answers each search datagram with the service port, until the socket is closed. */
    public static void serve(DatagramSocket socket, int servicePort) {
        byte[] answer = String.valueOf(servicePort).getBytes();
        DatagramPacket search = new DatagramPacket(new byte[256], 256);
        try {
            while (true) {
                socket.receive(search);
                socket.send(new DatagramPacket(answer, answer.length, search.getSocketAddress()));
            }
        } catch (IOException closed) {
            // the socket was closed: stop answering
        }
    }
}
