/*
 * Checks that pressing an introduction panel's help button hands the browser the help page. For
 * the AWT introduction panel this is a file found four directory levels above $EXTRACTOR_DIR$. For
 * the Spanish web panel it is a fixed web address. browserGets builds the UI, presses the one
 * button, and polls the file named by BROWSER_OUT until it has content.
 */
package com.Torreto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The browser is the script that BROWSER names (set by the build): it writes what it is handed to BROWSER_OUT. */
public class HelpButtonTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final File opened = new File(System.getenv("BROWSER_OUT"));

    @Before
    public void forgetLastOpened() {
        // Drops the previous test's output so that the wait in browserGets can only be ended by
        // this test's press.
        opened.delete();
    }

    @Test
    public void introductionHelpOpensPageFourLevelsAboveExtractorDir() throws Exception {
        // The extractor dir is tmp/a/b/c/d, so four levels up is tmp itself, where InstallHelp is
        // created.
        File extractor = tmp.newFolder("a", "b", "c", "d");
        File page = new File(tmp.newFolder("InstallHelp"), "typequick_install_program.htm");
        page.createNewFile();
        CustomCodePanelProxy proxy = Panels.proxy("AWT");
        proxy.setVariable("$EXTRACTOR_DIR$", extractor.getPath());

        String path = browserGets(Panels.load(PanelIntroduction.class, proxy));
        // The handed path must be built from the extractor path, not the tmp path; the canonical
        // comparison then resolves any parent steps in it.
        assertTrue(path, path.startsWith(extractor.getPath()));
        assertEquals(page.getCanonicalFile(), new File(path).getCanonicalFile());
    }

    @Test
    public void spanishHelpOpensWebAddress() throws Exception {
        assertEquals("http://www.helpdesk.example/support/helpfiles/InstallHelp/install_program.htm",
                browserGets(Panels.load(PanelIntroductionSPWeb.class, Panels.proxy("SWING"))));
    }

    private String browserGets(CustomCodePanel panel) throws Exception {
        assertTrue(panel.setupUI(panel.customCodePanelProxy));
        Panels.press(panel);
        // The launch runs as a separate process, so the file is polled; length above zero also
        // rules out a file created but not yet written.
        assertTrue("the browser was handed nothing", Panels.waitFor(() -> opened.length() > 0));
        return new String(Files.readAllBytes(opened.toPath()), StandardCharsets.UTF_8).trim();
    }
}
