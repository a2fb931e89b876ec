/*
 * Builds the introduction page of an installer wizard as a custom panel, and opens a local help
 * page in a browser when its button is pressed. The installer calls setupUI to lay out either AWT
 * labels or one Swing HTML label, chosen by the $INSTALLER_UI$ variable. Both layouts register
 * this object as the button's ActionListener, so clicks arrive in actionPerformed. That handler
 * resolves the help file relative to installer directories obtained through the panel proxy.
 * okToContinue never blocks navigation, and getTitle supplies the page heading.
 */
package com.Torreto;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import tq.utils.RES;

public class PanelIntroduction extends CustomCodePanel implements ActionListener {

    private String CP_Locales;
    private int minLength;

    private Label text_1;
    private Label text_11;
    private Label text_2;
    private Label text_3;
    private Label text_4;

    private Label label1;
    private Label label2;
    private TextField textField1;
    private TextField textField2;
    private Button button;

    private JLabel jtext_1;
    private JLabel jlabel1;
    private JLabel jlabel2;
    public JTextField ShowServerIP;
    public JTextField ShowServerPort;
    private JButton jbutton;

    CustomCodePanelProxy ccpp;
    private boolean isSetup = false;

    public GUIAccess gui;
    public Frame f;

    public String ServerIP;
    public int ServerPort;

    public String installFolder;
    public String ApplicationFolder;
    private String minText;
    private boolean inited = false;

    /**
     * Runs for either layout's help button and does not check the action command. Paths come from
     * installer variables read through the proxy inherited from CustomCodePanel, not through the
     * ccpp field that setupUI stores.
     */
    public void actionPerformed(ActionEvent e) {

    	String LaunchFolder = customCodePanelProxy.substitute("$INSTALLER_LAUNCH_DIR$");
        String sl = customCodePanelProxy.substitute("$/$");
        
        // Appends the installer's separator when the launch directory ends in neither slash nor
        // backslash, so the relative part below joins as a child path. The last character is read
        // directly, so the variable is expected to be non-empty.
        if( (LaunchFolder.charAt(LaunchFolder.length()-1) != '/') && (LaunchFolder.charAt(LaunchFolder.length()-1) != '\\')) {
        	LaunchFolder += sl;
        }
        
       try {

       	String OS = System.getProperty("os.name").toLowerCase();
       	// The Mac branch is chosen when os.name, lowercased, starts with 'mac os', and it hands
       	// the file to the 'open' command. For example, a launch folder of
       	// /X/Setup.app/Contents/MacOS/ plus ../../../ climbs past MacOS, Contents and Setup.app,
       	// reaching /X/InstallHelp.
       	if(OS.startsWith("mac os")) {
	        Runtime.getRuntime().exec(new String[]{"open", LaunchFolder + "../../../InstallHelp/typequick_install_program.htm"});
       	} else {
            // Other systems drop the launch folder and start from the extractor directory with a
            // separator appended. Four '..' steps then climb out of it, so an extractor directory
            // of C:\T\a\b\c\d leads to C:\T\InstallHelp.
            LaunchFolder = customCodePanelProxy.substitute("$EXTRACTOR_DIR$$/$");
	        BrowserLauncher.openURL(LaunchFolder+".."+sl+".."+sl+".."+sl+".."+sl+"InstallHelp"+sl+"typequick_install_program.htm"); 
       	}

	 } catch (IOException ee) {
	        // A failure to start the opener is only printed to standard output; the wizard stays
	        // on this page and shows no error.
	        System.out.println(ee.getMessage());
	 }

      }

    /**
     * Always lets the wizard move on, since the page collects no input.
     */
    public boolean okToContinue() {
        return true;
    }

    /**
     * Returns false when $INSTALLER_UI$ is neither AWT nor SWING (compared ignoring case). In that
     * case no components are added and isSetup keeps its previous value.
     */
    public boolean setupUI(CustomCodePanelProxy ccpp) {
        // On a repeat call, the earlier components are removed first so that the rows are not
        // added twice.
        if (isSetup) {
            removeAll();

        }

        // The installer frame is fetched only to copy its foreground colour onto the labels and
        // the Swing border.
        this.gui = (GUIAccess) ccpp.getService(GUIAccess.class);
        this.f = gui.getFrame();
        this.ccpp = ccpp;

        CP_Locales = ccpp.substitute("$CP_LOCALES_ENABLE$");

        // One GridBagConstraints object is reused for every component.
        // GridBagLayout.setConstraints stores a copy, so changing c afterwards does not move
        // components already placed.
        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gb);

        // Build the panel for the installer's AWT or Swing UI

        if (ccpp.substitute("$INSTALLER_UI$").equalsIgnoreCase("AWT")) {

            // AWT labels do not wrap, so the message is split over one Label per row in rows 0 to
            // 7. Each label spans two columns and stretches horizontally, and single-space labels
            // act as spacer rows.
            text_1 = new Label(RES.s("This program will guide you through the installation of Typequick."), Label.LEFT);
            text_1.setForeground(f.getForeground());
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            c.gridx = 0;
            c.gridy = 0;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10, 10, 10, 10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_1, c);
            add(text_1);

            // text_11 is reassigned for each spacer and continuation row, so after setup it refers
            // only to the last one added; the earlier ones stay in the panel.
            text_11 = new Label(RES.s(" "), Label.LEFT);
            text_11.setForeground(f.getForeground());
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            c.gridx = 0;
            c.gridy = 1;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10, 10, 10, 10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_11, c);
            add(text_11);


            text_2 = new Label(RES.s("Click the 'Next' button to proceed to the next screen. If you want to"), Label.LEFT);
            text_2.setForeground(f.getForeground());
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            c.gridx = 0;
            c.gridy = 2;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10, 10, 10, 10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_2, c);
            add(text_2);

            text_3 = new Label(RES.s("change something on a previous screen, click the 'Previous' button."), Label.LEFT);
            text_3.setForeground(f.getForeground());
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            c.gridx = 0;
            c.gridy = 3;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10, 10, 10, 10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_3, c);
            add(text_3);

            text_11 = new Label(RES.s(" "), Label.LEFT);
            text_11.setForeground(f.getForeground());
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            c.gridx = 0;
            c.gridy = 4;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10, 10, 10, 10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_11, c);
            add(text_11);

            text_4 = new Label(RES.s("You may cancel this installation at any time by clicking the 'Cancel'"), Label.LEFT);
            text_4.setForeground(f.getForeground());
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            c.gridx = 0;
            c.gridy = 5;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10, 10, 10, 10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_4, c);
            add(text_4);

            text_11 = new Label(RES.s("button."), Label.LEFT);
            text_11.setForeground(f.getForeground());
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            c.gridx = 0;
            c.gridy = 6;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10, 10, 10, 10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_11, c);
            add(text_11);

            text_11 = new Label(RES.s(" "), Label.LEFT);
            text_11.setForeground(f.getForeground());
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            c.gridx = 0;
            c.gridy = 7;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10, 10, 10, 10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_11, c);
            add(text_11);

            // The button keeps the fill, weight and anchor left in c by the label rows, changing
            // only its position and insets.
            button = new Button(RES.s("Launch Help (Browser)"));
            button.setActionCommand("enable");
            button.setEnabled(true);
            button.addActionListener(this);

            c.gridx = 0;
            // Rows 8 and 9 hold no component, and GridBagLayout gives empty rows no height, so the
            // button sits directly below the row-7 spacer.
            c.gridy = 10;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(12, 10, 12, 5);
            gb.setConstraints(button, c);
            add(button);

        } else if (ccpp.substitute("$INSTALLER_UI$").equalsIgnoreCase("SWING")) {
            // Swing labels render HTML, so the whole message goes into one label. Pairs of <br>
            // stand in for the AWT spacer rows, and the fragments split across AWT rows are joined
            // with single spaces.
            jtext_1 = new JLabel("<html>" + RES.s("This program will guide you through the installation of Typequick.") + "<br>" + "<br>" + RES.s("Click the 'Next' button to proceed to the next screen. If you want to") + " " + RES.s("change something on a previous screen, click the 'Previous' button.") + "<br>" + "<br>" + RES.s("You may cancel this installation at any time by clicking the 'Cancel'") + " " + RES.s("button.") + "<br>" + "<br>" + "</html>", JLabel.LEFT);
            jtext_1.setForeground(f.getForeground());
            jtext_1.setBorder(BorderFactory.createLineBorder(f.getForeground()));
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            c.gridx = 0;
            c.gridy = 0;
            // A gridheight of 9 makes the label occupy rows 0 to 8, keeping it above the button at
            // row 10, as in the AWT layout.
            c.gridheight = 9;
            c.gridwidth = 2;
            c.insets = new Insets(10, 10, 10, 10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(jtext_1, c);
            add(jtext_1);
            
       jbutton = new JButton(RES.s("Launch Help (Browser)"));
            jbutton.setVerticalTextPosition(JButton.CENTER);
            jbutton.setHorizontalTextPosition(JButton.CENTER);
            jbutton.setActionCommand("enable");
            jbutton.setEnabled(true);
            jbutton.addActionListener(this);
            jbutton.setToolTipText(RES.s("Click this button to start ") + RES.s("a web browser showing installation help information."));
            c.gridx = 0;
            c.gridy = 10;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(12, 10, 12, 5);
            gb.setConstraints(jbutton, c);
            add(jbutton);

        } else {
            return false;
        }
        // Set only after a supported layout has been built, so the next call knows to clear it.
        isSetup = true;

        return true;
    }



    /**
     * The heading passes through RES.s like every other visible string on the page.
     */
    public String getTitle() {
        return RES.s("Introduction");
    }

}
