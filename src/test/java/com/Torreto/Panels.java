/*
 * Provides the helpers the tests share: building a proxy for a UI mode, loading a panel through
 * Installer.load, finding direct child components by type, pressing a panel's button, capturing
 * System.out, and polling a condition with a time limit.
 */
package com.Torreto;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;

import standin.Installer;

/** Joins the real panels to the stand-in proxy as the installer stand-in does, and works them. */
class Panels {

    static CustomCodePanelProxy proxy(String ui) {
        // Each proxy gets its own new Frame, which getService hands back as the installer window.
        CustomCodePanelProxy proxy = new CustomCodePanelProxy(new Frame());
        // setVariable strips the dollar signs, so this is stored as INSTALLER_UI and overrides the
        // SWING fallback.
        proxy.setVariable("$INSTALLER_UI$", ui);
        return proxy;
    }

    static <T extends CustomCodePanel> T load(Class<T> type, CustomCodePanelProxy proxy) throws Exception {
        // Installer.load sets customCodePanelProxy, as the host does before setupUI.
        return type.cast(Installer.load(type.getName(), proxy));
    }

    static <T> List<T> find(Container panel, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // Only direct children are checked; components inside nested containers are not found.
        for (Component c : panel.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
        }
        return found;
    }

    /** Presses the panel's one AWT or Swing button. */
    static void press(Container panel) {
        List<Button> awt = find(panel, Button.class);
        if (awt.isEmpty()) {
            // When no AWT Button is present, the first Swing button is clicked; with no button at
            // all, get(0) throws.
            find(panel, AbstractButton.class).get(0).doClick();
        } else {
            // An AWT Button has no doClick, so an action event is dispatched to it directly.
            awt.get(0).dispatchEvent(new ActionEvent(awt.get(0), ActionEvent.ACTION_PERFORMED, "enable"));
        }
    }

    /** Runs the action with System.out captured, and returns what was printed. */
    static String printedBy(Callable<?> action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.call();
        } finally {
            // The original stream is put back even when the action throws.
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Waits up to ten seconds for the condition. */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before the first 50 ms sleep. On timeout the method returns
        // false rather than throwing.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            if (condition.call()) {
                return true;
            }
        }
        return false;
    }
}
