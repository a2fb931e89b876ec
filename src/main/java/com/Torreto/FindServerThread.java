package com.Torreto;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

/**
 * Looks for a running server on the network: one UDP search datagram goes to the search address
 * (broadcast, or the system property findserver.address) on SEARCH_PORT. The answer's sender is
 * the server's address and the number in its text the server's port; both go into the panel and
 * the fields of its UI mode. When nothing answers in time, the fields stay as they were.
 */
public class FindServerThread extends Thread {

    public static final int SEARCH_PORT = 7623;
    static final int TIMEOUT_MILLIS = 3000;

    private final PanelTQServerLocation panel;

    public FindServerThread(PanelTQServerLocation panel) {
        this.panel = panel;
    }

    public void run() {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setBroadcast(true);
            socket.setSoTimeout(TIMEOUT_MILLIS);
            byte[] search = "FIND TQ SERVER".getBytes("US-ASCII");
            InetAddress address = InetAddress.getByName(System.getProperty("findserver.address", "255.255.255.255"));
            socket.send(new DatagramPacket(search, search.length, address, SEARCH_PORT));

            DatagramPacket answer = new DatagramPacket(new byte[256], 256);
            socket.receive(answer);
            String text = new String(answer.getData(), 0, answer.getLength(), "US-ASCII");
            panel.ServerIP = answer.getAddress().getHostAddress();
            panel.ServerPort = Integer.parseInt(text.replaceAll("\\D", ""));

            // The same choice of fields as okToContinue makes
            if (panel.customCodePanelProxy.substitute("$INSTALLER_UI$").equalsIgnoreCase("AWT")) {
                panel.textField1.setText(panel.ServerIP);
                panel.textField2.setText(String.valueOf(panel.ServerPort));
            } else {
                panel.ShowServerIP.setText(panel.ServerIP);
                panel.ShowServerPort.setText(String.valueOf(panel.ServerPort));
            }
        } catch (SocketTimeoutException e) {
            System.out.println("no Typequick server answered");
        } catch (IOException e) {
            System.out.println(e.getMessage());
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
