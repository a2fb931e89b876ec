package com.Torreto;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Runs on a PATH where no xdg-open is to be found (set by the build). */
public class NoBrowserTest {

    @Test
    public void helpButtonPrintsTheFailedLaunch() throws Exception {
        PanelIntroductionSPWeb panel = Panels.load(PanelIntroductionSPWeb.class, Panels.proxy("AWT"));
        assertTrue(panel.setupUI(panel.customCodePanelProxy));
        String printed = Panels.printedBy(() -> {
            Panels.press(panel);
            return null;
        });
        assertTrue(printed, printed.contains("xdg-open"));
    }
}
