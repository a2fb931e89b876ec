/*
 * Stand-in for the installer's custom-code panel base class, which the installer hands in at run
 * time. Written from what the panels in com.Torreto call; it is not the installer's own code.
 */
package com.zerog.ia.api.pub;

import java.awt.Panel;

public abstract class CustomCodePanel extends Panel {

    /** Set by the installer before it calls setupUI. */
    public CustomCodePanelProxy customCodePanelProxy;

    public abstract boolean setupUI(CustomCodePanelProxy proxy);

    public abstract String getTitle();

    public boolean okToContinue() {
        return true;
    }

    public boolean okToGoPrevious() {
        return true;
    }
}
