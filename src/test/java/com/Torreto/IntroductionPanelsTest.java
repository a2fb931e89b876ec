/*
 * Loads both introduction panels in AWT, Swing and CONSOLE modes and checks what setupUI builds in
 * each.
 */
package com.Torreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.api.pub.CustomCodePanel;

import java.awt.Button;
import java.awt.Label;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

public class IntroductionPanelsTest {

    private static final Class<?>[] PANELS = {PanelIntroduction.class, PanelIntroductionSPWeb.class};

    @Test
    public void buildsTextAndHelpButtonOnceInEitherUiMode() throws Exception {
        for (Class<?> type : PANELS) {
            CustomCodePanel awt = Panels.load(type.asSubclass(CustomCodePanel.class), Panels.proxy("AWT"));
            CustomCodePanel swing = Panels.load(type.asSubclass(CustomCodePanel.class), Panels.proxy("SWING"));
            // setupUI runs twice on the same panel, and the counts must not change, so a second
            // setup must not add components again.
            for (int i = 0; i < 2; i++) {
                assertTrue(awt.setupUI(awt.customCodePanelProxy));
                // In AWT mode there are 9 direct children: 8 labels and 1 button.
                assertEquals(type + " AWT", 9, awt.getComponentCount());
                assertEquals(8, Panels.find(awt, Label.class).size());
                assertEquals(1, Panels.find(awt, Button.class).size());

                assertTrue(swing.setupUI(swing.customCodePanelProxy));
                // In Swing mode there are 2 direct children: one JLabel carrying HTML text and one
                // JButton.
                assertEquals(type + " Swing", 2, swing.getComponentCount());
                assertTrue(Panels.find(swing, JLabel.class).get(0).getText().startsWith("<html>"));
                assertEquals(1, Panels.find(swing, JButton.class).size());
            }
        }
    }

    @Test
    public void otherUiModeIsRefused() throws Exception {
        for (Class<?> type : PANELS) {
            // Any mode other than AWT or SWING must make setupUI return false and leave the panel
            // empty.
            CustomCodePanel panel = Panels.load(type.asSubclass(CustomCodePanel.class), Panels.proxy("CONSOLE"));
            assertFalse(panel.setupUI(panel.customCodePanelProxy));
            assertEquals(0, panel.getComponentCount());
        }
    }
}
