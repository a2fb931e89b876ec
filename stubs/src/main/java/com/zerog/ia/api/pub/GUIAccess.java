/*
 * Stand-in for the installer's GUI service, which the installer hands in at run time. Written from
 * what the panels in com.Torreto call; it is not the installer's own code.
 */
package com.zerog.ia.api.pub;

import java.awt.Frame;

public interface GUIAccess {

    /** The installer's window, whose colours and font the panels copy. */
    Frame getFrame();
}
