/*
 * Builds a Spanish-language introduction page for an installer wizard. When its button is pressed,
 * it opens an online help page rather than a local file. setupUI lays out either AWT labels or a
 * single Swing HTML label, depending on $INSTALLER_UI$. Both layouts send button clicks to
 * actionPerformed by registering this object as ActionListener. okToContinue never blocks
 * navigation, and getTitle gives the Spanish heading.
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

public class PanelIntroductionSPWeb extends CustomCodePanel implements ActionListener {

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
     * Handles clicks from either layout's help button without checking the action command. Both
     * branches open the same fixed web address, so the folder values read here through the
     * inherited proxy do not change which page appears.
     */
    public void actionPerformed(ActionEvent e) {

    	String LaunchFolder = customCodePanelProxy.substitute("$INSTALLER_LAUNCH_DIR$");
        String sl = customCodePanelProxy.substitute("$/$");
        
        // The last character is read directly, so the launch directory variable is expected to be
        // non-empty. A separator is appended when the value ends in neither slash nor backslash.
        if( (LaunchFolder.charAt(LaunchFolder.length()-1) != '/') && (LaunchFolder.charAt(LaunchFolder.length()-1) != '\\')) {
        	LaunchFolder += sl;
        }
        
       try {
           
       	String OS = System.getProperty("os.name").toLowerCase();
       	// When os.name, lowercased, starts with 'mac os', the 'open' command passes the address to
       	// the system's default handler. Every other system goes through BrowserLauncher with the
       	// same address.
       	if(OS.startsWith("mac os")) {
	        Runtime.getRuntime().exec(new String[]{"open", "http://www.helpdesk.example/support/helpfiles/InstallHelp/install_program.htm"});
       	} else {
            LaunchFolder = customCodePanelProxy.substitute("$EXTRACTOR_DIR$$/$");
	        BrowserLauncher.openURL("http://www.helpdesk.example/support/helpfiles/InstallHelp/install_program.htm"); 
       	}
       	
	 } catch (IOException ee) {
	        // A failure to start the opener is only printed to standard output; the page stays
	        // open and no error is shown to the user.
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
     * Returns false when $INSTALLER_UI$ is neither AWT nor SWING (compared ignoring case). No
     * components are added then, and isSetup keeps its previous value.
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
        // GridBagLayout.setConstraints stores a copy, so later changes to c do not affect
        // components already placed.
        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gb);

        // Build the panel for the installer's AWT or Swing UI

        if (ccpp.substitute("$INSTALLER_UI$").equalsIgnoreCase("AWT")) {

            // AWT labels do not wrap, so the text is split over one Label per row in rows 0 to 7.
            // Each label spans two columns and stretches horizontally, and single-space labels act
            // as spacer rows.
            text_1 = new Label(RES.s("Este programa lo guiar\u00e1 a trav\u00e9s de la instalaci\u00f3n de Typequick."), Label.LEFT);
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

            // text_11 is reassigned for each spacer and for the row-6 hint, so after setup it
            // refers only to the last label added; the earlier ones stay in the panel.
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


            // The second sentence is split across rows 2 and 3. The trailing space here and the
            // leading space on the next row only meet when both halves are joined in the Swing
            // label.
            text_2 = new Label(RES.s("Haga clic en el bot\u00f3n de 'Siguiente' para pasar a la siguiente pantalla. Si desea "), Label.LEFT);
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

            text_3 = new Label(RES.s(" cambiar algo en una pantalla anterior, haga clic en el bot\u00f3n de 'Anterior'."), Label.LEFT);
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

            text_4 = new Label(RES.s("Esta instalaci\u00f3n se puede cancelar en cualquier momento haciendo clic en el bot\u00f3n de 'Cancelar'"), Label.LEFT);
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

            // Row 6 names the help button by its Spanish caption, so this text has to match the
            // button label below if either is changed.
            text_11 = new Label(RES.s("Presione el bot\u00f3n de 'Iniciar Ayuda (Explorador)' para mayor informaci\u00f3n."), Label.LEFT);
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
            button = new Button(RES.s("Iniciar Ayuda (Explorador)"));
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
            // Joins the AWT row texts into one HTML block, with pairs of <br> in place of the
            // spacer rows. The two halves of the second sentence are concatenated directly, and
            // HTML collapses their doubled space. The ". " inserted after the cancel sentence
            // supplies the full stop that the AWT row-5 text lacks.
            jtext_1 = new JLabel("<html>" + RES.s("Este programa lo guiar\u00e1 a trav\u00e9s de la instalaci\u00f3n de Typequick.") +
                                            "<br>" +
                                            "<br>" +
                                         RES.s("Haga clic en el bot\u00f3n de 'Siguiente' para pasar a la siguiente pantalla. Si desea ") +
                                     RES.s(" cambiar algo en una pantalla anterior, haga clic en el bot\u00f3n de 'Anterior'.") +
                                   "<br>" +
                                   "<br>" +
                                         RES.s("Esta instalaci\u00f3n se puede cancelar en cualquier momento haciendo clic en el bot\u00f3n de 'Cancelar'") + ". " +
                                         RES.s("Presione el bot\u00f3n de 'Iniciar Ayuda (Explorador)' para mayor informaci\u00f3n.") +
                                         "<br>" +
                                         "<br>" +
                                         "</html>", JLabel.LEFT);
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
            
       // Uses the same caption, action command and listener as the AWT button, so actionPerformed
       // treats both alike; the tooltip is built from two fragments joined without a separator.
       jbutton = new JButton(RES.s("Iniciar Ayuda (Explorador)"));
            jbutton.setVerticalTextPosition(JButton.CENTER);
            jbutton.setHorizontalTextPosition(JButton.CENTER);
            jbutton.setActionCommand("enable");
            jbutton.setEnabled(true);
            jbutton.addActionListener(this);
            jbutton.setToolTipText(RES.s("Haga clic en este bot\u00f3n para iniciar ") +
                                   RES.s("un explorador de web que le mostrar\u00e1 informaci\u00f3n de ayuda de instalaci\u00f3n."));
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
     * The Spanish heading passes through RES.s like every other visible string on the page.
     */
    public String getTitle() {
        return RES.s("Introducci\u00f3n");
    }

}
