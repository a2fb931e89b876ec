/*
 * An installer panel that collects the address and port of a Typequick server, typed in by hand or
 * found by a background search. setupUI builds one of two layouts, AWT or Swing, chosen by the
 * $INSTALLER_UI$ variable, and builds it once. The search button calls actionPerformed, which
 * turns the temp and launch directories into folder strings and starts a FindServerThread that is
 * handed this panel. okToContinue then copies the text of whichever pair of fields was built into
 * the installer variables for server IP and port.
 */
package com.Torreto;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.Button;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import tq.utils.RES;

/**
 * The panel is its own listener for the search button, so actionPerformed below handles clicks
 * from both the AWT Button and the Swing JButton.
 */
public class PanelTQServerLocation extends CustomCodePanel implements ActionListener {
    /**
     * Read from $CP_LOCALES_ENABLE$ in setupUI.
     */
    private String CP_Locales;
    private int minLength;
    
    private Label text_1;
    private Label text_2;
    private Label text_3;
    private Label text_4;
    private Label label1;
    private Label label2;
    /**
     * The AWT address field, read by okToContinue when the UI is AWT.
     */
    TextField textField1;
    /**
     * The AWT port field, paired with textField1.
     */
    TextField textField2;
    private Button button;

    private JLabel jtext_1;
    private JLabel jlabel1;
    private JLabel jlabel2;
    /**
     * The Swing address and port fields are public, so the FindServerThread, which receives this
     * panel, can reach them.
     */
    public JTextField ShowServerIP;
    public JTextField ShowServerPort;
    private JButton jbutton;

    /**
     * Saved by setupUI. actionPerformed and okToContinue use the inherited customCodePanelProxy
     * instead.
     */
    CustomCodePanelProxy ccpp;

    private boolean isSetup = false;
    public GUIAccess gui;
    public Frame f;
    public String ServerIP;
    public int ServerPort;
    /**
     * Set in actionPerformed to a URL-style folder ending in a separator, for the search thread to
     * read.
     */
    public String installFolder;
    /**
     * Set in actionPerformed to the installer temp directory with a trailing separator.
     */
    public String ApplicationFolder;

    private String minText;
    /**
     * Guards setupUI so the components are added only on the first call.
     */
    private boolean inited = false;


    /**
     * Both folder fields are updated before the thread starts, so the thread sees the finished
     * values.
     */
    public void actionPerformed(ActionEvent e) {
      // Button to locate the server clicked...

      ApplicationFolder = customCodePanelProxy.substitute("$INSTALLER_TEMP_DIR$");
      // A value that already ends in '/' or '\' is kept as it is. Otherwise '/' is appended, so
      // "C:\tmp" becomes "C:\tmp/".
      if (ApplicationFolder.charAt(ApplicationFolder.length()-1) != '/' &&
                ApplicationFolder.charAt(ApplicationFolder.length()-1) != '\\') {
					ApplicationFolder = ApplicationFolder + "/";
      }
      customCodePanelProxy.substitute("$USER_INPUT_SERVER_IP$");
      customCodePanelProxy.substitute("$USER_INPUT_SERVER_PORT$");
      installFolder = customCodePanelProxy.substitute("$INSTALLER_LAUNCH_DIR$");
      // The launch directory gets the same trailing separator rule as the temp directory.
      if (installFolder.charAt(installFolder.length()-1) != '/' &&
                installFolder.charAt(installFolder.length()-1) != '\\') {
					installFolder = installFolder + "/";
	  }
	  if (!installFolder.toLowerCase().startsWith("http:") && !installFolder.toLowerCase().startsWith("file:")) {
          // make a plain path into a file: URL
	      installFolder = "file:" + installFolder;
      }
      // Thread.start returns at once, so the search runs apart from the event thread and the panel
      // stays responsive while it looks for the server.
      FindServerThread fst = new FindServerThread(this);
      fst.start();
    }

    /**
     * The field pair read here must match the branch setupUI took, so both methods test
     * $INSTALLER_UI$ in the same way. The method always returns true, so the panel never stops the
     * user from moving on, even with empty fields.
     */
    public boolean okToContinue() {
      if (customCodePanelProxy.substitute("$INSTALLER_UI$").equalsIgnoreCase("AWT")) {
        customCodePanelProxy.setVariable ("$USER_INPUT_SERVER_IP$",
          textField1.getText());
        customCodePanelProxy.setVariable ("$USER_INPUT_SERVER_PORT$",
          textField2.getText());
      } else {
        customCodePanelProxy.setVariable ("$USER_INPUT_SERVER_IP$",
          ShowServerIP.getText());
        customCodePanelProxy.setVariable ("$USER_INPUT_SERVER_PORT$",
          ShowServerPort.getText());
      }
      return true;
    }

    /**
     * inited is set before any component is built, so a repeated call returns true without adding
     * a second set of widgets.
     */
    public boolean setupUI(CustomCodePanelProxy ccpp) {
        if (inited) return true;
        inited = true;
        // The installer frame supplies the font and foreground colour copied onto the labels, so
        // the panel matches the installer's look.
        gui = (GUIAccess) ccpp.getService(GUIAccess.class);
        f = gui.getFrame();
        this.ccpp = ccpp;

        CP_Locales = ccpp.substitute("$CP_LOCALES_ENABLE$");
        // One GridBagConstraints object is reused for every component.
        // GridBagLayout.setConstraints stores a copy, so changing c afterwards does not affect
        // components already placed. Settings that are not reset, such as fill and anchor, carry
        // over to later components.
        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        setLayout(gb);

        // The AWT layout puts four one-line labels in rows 0 to 3, each spanning two columns, then
        // the address row at 6, the port row at 8 and the button at 10. Rows that hold no
        // component take no height, so the gaps in the numbering leave no blank space.
        if (ccpp.substitute("$INSTALLER_UI$").equalsIgnoreCase("AWT")) {
  	        text_1 = new Label(RES.s("If you know the TCP/IP address of the Typequick server"), Label.LEFT);
            text_1.setForeground(f.getForeground());
            c.fill = GridBagConstraints.NONE;
            c.weightx = 0.0;
            c.gridx = 0;
            c.gridy = 0;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10,10,10,10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_1, c);
            this.add(text_1);
  
            text_2 = new Label(RES.s("and port number enter them below, or,"), Label.LEFT);
            text_2.setForeground(f.getForeground());
            c.fill = GridBagConstraints.NONE;
            c.weightx = 0.0;
            c.gridx = 0;
            c.gridy = 1;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10,10,10,10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_2, c);
            this.add(text_2);
  
            text_3 = new Label("if you know there is a Typequick server already running", Label.LEFT);
            text_3.setForeground(f.getForeground());
            c.fill = GridBagConstraints.NONE;
            c.weightx = 0.0;
            c.gridx = 0;
            c.gridy = 2;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10,10,10,10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_3, c);
            this.add(text_3);
  
            text_4 = new Label(RES.s("press the button to find the server."), Label.LEFT);
            text_4.setForeground(f.getForeground());
            c.fill = GridBagConstraints.NONE;
            c.weightx = 0.0;
            c.gridx = 0;
            c.gridy = 3;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(10,10,10,10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(text_4, c);
            this.add(text_4);
  
  
            label1 = new Label(RES.s("Address"));
            label1.setFont(f.getFont());
            label1.setForeground(f.getForeground());
            c.weightx = 0.0;
            c.gridx = 0;
            c.gridy = 6;
            c.gridheight = 1;
            c.gridwidth = 1;
            c.insets = new Insets(10,5,0,10);
            gb.setConstraints(label1, c);
            this.add(label1);
  
            // Twenty columns for the address and six for the port set the preferred widths of the
            // fields.
            textField1 = new TextField(20);
            c.gridx = 1;
            c.gridy = 6;
            c.gridheight = 1;
            // The field ends its row. Fill and anchor carry over from the earlier settings on the
            // shared constraints object.
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.insets = new Insets(10,5,0,10);
            gb.setConstraints(textField1, c);
            this.add(textField1);
  
            label2 = new Label(RES.s("Port"));
            label2.setFont(f.getFont());
            label2.setForeground(f.getForeground());
            c.weightx = 0.0;
            c.gridx = 0;
            c.gridy = 8;
            c.gridheight = 1;
            c.gridwidth = 1;
            c.insets = new Insets(10,5,0,10);
            gb.setConstraints(label2, c);
            this.add(label2);
  
            textField2 = new TextField(6);
            c.gridx = 1;
            c.gridy = 8;
            c.gridheight = 1;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.insets = new Insets(10,5,0,10);
            gb.setConstraints(textField2, c);
            this.add(textField2);
  
            String JVMVersion = System.getProperty("java.vm.version");
            // A version not of the "1.x" form, such as "17.0.15", is later than 1.4. Of the "1.x"
            // form, "1.4.2" passes because the character at index 2 is "4", while "1.3.1" fails and
            // no search button is added.
            if (!JVMVersion.startsWith("1.") || JVMVersion.substring(2,3).compareTo("4") >= 0 )
            { // only offer the search button on a 1.4 or later JVM
              // When no button is added, the only way to fill in the server is to type it into the
              // two fields.
              button = new Button(RES.s("Locate Typequick Server"));
              button.setActionCommand("enable");
              button.setEnabled(true);
              button.addActionListener(this);
              c.gridx = 0;
              c.gridy = 10;
              c.gridheight = 1;
              c.gridwidth = 2;
              c.insets = new Insets(12,10,12,5);
              gb.setConstraints(button, c);
              this.add(button);
            }
      }
      else
      {
            // Any UI value other than AWT or SWING returns true here with no components added.
            if (!ccpp.substitute("$INSTALLER_UI$").equalsIgnoreCase("SWING")) {
                return true;
            }
  		    // The four sentences go into one HTML label, separated by <li>, so a single JLabel can
  		    // show several lines.
  		    jtext_1 = new JLabel("<html>" + RES.s("If you know the TCP/IP address of the Typequick server") + "<li>" +
  	                                    RES.s("and port number enter them below, or, if you") + "<li>" +
  	                                    RES.s("know there is a Typequick server already running") + "<li>" +
                      			  RES.s("press the button to find the server."),
  			                                 JLabel.LEFT);
            jtext_1.setForeground(f.getForeground());
            jtext_1.setBorder (BorderFactory.createLineBorder(f.getForeground()));
  
            // HORIZONTAL fill stays on c for every later Swing component, so the labels, fields
            // and button stretch across their cells, unlike in the AWT branch.
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 0.0;
            c.gridx = 0;
            c.gridy = 0;
            // The label spans rows 0 to 4, which is why the address row starts at 6.
            c.gridheight = 5;
            c.gridwidth = 2;
            c.insets = new Insets(10,10,10,10);
            c.anchor = GridBagConstraints.NORTHWEST;
            gb.setConstraints(jtext_1, c);
            this.add(jtext_1);
  
            jlabel1 = new JLabel(RES.s("Address"));
            jlabel1.setFont(f.getFont());
            jlabel1.setForeground(f.getForeground());
            c.weightx = 0.0;
            c.gridx = 0;
            c.gridy = 6;
            c.gridheight = 1;
            c.gridwidth = 1;
            c.insets = new Insets(10,5,0,10);
            gb.setConstraints(jlabel1, c);
            this.add(jlabel1);
  
            // Tooltips and inner margins are set only on the Swing fields. The AWT fields have
            // neither.
            ShowServerIP = new JTextField(20);
            ShowServerIP.setToolTipText(RES.s("Enter the Typequick server's TCP/IP address if known"));
            ShowServerIP.setMargin(new Insets(2,3,2,3));
            c.gridx = 1;
            c.gridy = 6;
            c.gridheight = 1;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.insets = new Insets(10,5,0,10);
            gb.setConstraints(ShowServerIP, c);
            this.add(ShowServerIP);
  
            jlabel2 = new JLabel(RES.s("Port"));
            jlabel2.setFont(f.getFont());
            jlabel2.setForeground(f.getForeground());
            c.weightx = 0.0;
            c.gridx = 0;
            c.gridy = 8;
            c.gridheight = 1;
            c.gridwidth = 1;
            c.insets = new Insets(10,5,0,10);
            gb.setConstraints(jlabel2, c);
            this.add(jlabel2);
  
            ShowServerPort = new JTextField(6);
            ShowServerPort.setToolTipText(RES.s("Enter the Typequick server's TCP/IP port number if known"));
            ShowServerPort.setMargin(new Insets(2,3,2,3));
            c.gridx = 1;
            c.gridy = 8;
            c.gridheight = 1;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.insets = new Insets(10,5,0,10);
            gb.setConstraints(ShowServerPort, c);
            this.add(ShowServerPort);
  
            // The action command "enable" is set on both buttons, but actionPerformed does not
            // read it.
            jbutton = new JButton(RES.s("Find Typequick Server"));
            jbutton.setVerticalTextPosition(AbstractButton.CENTER);
            jbutton.setHorizontalTextPosition(AbstractButton.CENTER);
            jbutton.setActionCommand("enable");
            jbutton.setEnabled(true);
            jbutton.addActionListener(this);
            jbutton.setToolTipText(RES.s("Click this button to start ") +
  				   RES.s("searching for a running Typequick server."));
            c.gridx = 0;
            c.gridy = 10;
            c.gridheight = 1;
            c.gridwidth = 2;
            c.insets = new Insets(12,10,12,5);
            gb.setConstraints(jbutton, c);
            this.add(jbutton);
      }
      isSetup = true;
      return true;
  
  }

    /**
     * The panel title shown by the installer, passed through RES.s like the other visible strings.
     */
    public String getTitle() {
        return RES.s("Locate TQ Server");
    }

    /**
     * Always returns true, so going back is never blocked. The only side effect is a line printed
     * to standard output.
     */
    public boolean okToGoPrevious() {
		System.out.println("calling previous button...");
		return true;
    }
}
