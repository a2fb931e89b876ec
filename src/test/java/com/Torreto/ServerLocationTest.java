package com.Torreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.Button;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;

import standin.Server;

/** The build points findserver.address at 127.0.0.1. */
public class ServerLocationTest {

    private static PanelTQServerLocation panel(String ui) throws Exception {
        PanelTQServerLocation panel = Panels.load(PanelTQServerLocation.class, Panels.proxy(ui));
        assertTrue(panel.setupUI(panel.customCodePanelProxy));
        return panel;
    }

    private static void type(PanelTQServerLocation panel, String ip, String port) {
        // A non-null textField1 is taken to mean the AWT fields are in use; otherwise the Swing
        // fields are.
        if (panel.textField1 != null) {
            panel.textField1.setText(ip);
            panel.textField2.setText(port);
        } else {
            panel.ShowServerIP.setText(ip);
            panel.ShowServerPort.setText(port);
        }
    }

    private static String typedIp(PanelTQServerLocation panel) {
        return panel.textField1 != null ? panel.textField1.getText() : panel.ShowServerIP.getText();
    }

    private static void assertStored(PanelTQServerLocation panel, String ip, String port) {
        // okToContinue must return true. The stored values are then read back through the proxy.
        assertTrue(panel.okToContinue());
        CustomCodePanelProxy proxy = panel.customCodePanelProxy;
        assertEquals(ip, proxy.substitute("$USER_INPUT_SERVER_IP$"));
        assertEquals(port, proxy.substitute("$USER_INPUT_SERVER_PORT$"));
    }

    /** Presses the search button and waits for the search to end. */
    private static boolean search(PanelTQServerLocation panel) throws Exception {
        Panels.press(panel);
        return Panels.waitFor(() -> {
            // The search runs on a FindServerThread. Because getAllStackTraces lists only live
            // threads, the wait ends once that thread has finished.
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t instanceof FindServerThread) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void typedAddressAndPortAreStoredAndKeptOnComingBack() throws Exception {
        for (String ui : new String[]{"AWT", "SWING"}) {
            PanelTQServerLocation panel = panel(ui);
            type(panel, "server.local", "4000");
            assertStored(panel, "server.local", "4000");
            assertTrue(panel.okToGoPrevious());
            assertTrue(panel.setupUI(panel.customCodePanelProxy));
            assertEquals("server.local", typedIp(panel));
            assertStored(panel, "server.local", "4000");
        }
    }

    @Test
    public void searchFillsInTheAnsweringServer() throws Exception {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), FindServerThread.SEARCH_PORT));
        // The answer text is "8085". FindServerThread strips non-digits and parses it to port
        // 8085.
        new Thread(() -> Server.serve(socket, 8085)).start();
        try {
            for (String ui : new String[]{"AWT", "SWING"}) {
                PanelTQServerLocation panel = panel(ui);
                search(panel);
                assertEquals(ui, "127.0.0.1", typedIp(panel));
                assertStored(panel, "127.0.0.1", "8085");
            }
        } finally {
            // Closing the socket makes receive throw, which ends the serve loop.
            socket.close();
        }
    }

    @Test
    public void searchWithNoAnswerLeavesTypedValues() throws Exception {
        PanelTQServerLocation panel = panel("SWING");
        type(panel, "server.local", "4000");
        // With no receiver, the search gives up after FindServerThread.TIMEOUT_MILLIS (3000 ms),
        // well inside waitFor's 10 s.
        String printed = Panels.printedBy(() -> search(panel));
        assertTrue(printed, printed.contains("no Typequick server answered"));
        assertStored(panel, "server.local", "4000");
    }

    @Test
    public void searchButtonIsOfferedFromJvm14On() throws Exception {
        // The property is saved and restored in finally so that later tests in the same JVM see
        // the real version.
        String version = System.getProperty("java.vm.version");
        try {
            // The test expects one button for this version string and none for 1.3.1.
            System.setProperty("java.vm.version", "17.0.15+6-Debian-1deb12u1");
            assertEquals(1, Panels.find(panel("AWT"), Button.class).size());
            System.setProperty("java.vm.version", "1.3.1");
            assertEquals(0, Panels.find(panel("AWT"), Button.class).size());
        } finally {
            System.setProperty("java.vm.version", version);
        }
    }
}
