/*
 * Stand-in for the GUI installer that hosts the custom-code panels, a host program these machines
 * lack. It does the installer's part and no more: it creates each panel named on the command line,
 * hands it the proxy, calls setupUI and shows it in a window under its title, with Previous and
 * Next buttons that move only when okToGoPrevious() / okToContinue() return true. A panel whose
 * setupUI returns false is passed over. After Next on the last panel it prints each variable set
 * through setVariable, NAME=value a line, and exits.
 *
 * Usage: java -DINSTALLER_UI=AWT|SWING standin.Installer PANEL_CLASS...
 */
package standin;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Installer {

    private final Frame frame = new Frame();
    private final CustomCodePanelProxy proxy = new CustomCodePanelProxy(frame);
    private final List<CustomCodePanel> panels = new ArrayList<CustomCodePanel>();
    private int current = -1;

    public static void main(String[] args) throws Exception {
        Installer installer = new Installer();
        for (String name : args) {
            installer.panels.add(load(name, installer.proxy));
        }
        installer.start();
    }

    /** Creates the panel of that class and hands it the proxy, as the installer does. */
    public static CustomCodePanel load(String className, CustomCodePanelProxy proxy) throws Exception {
        CustomCodePanel panel = (CustomCodePanel) Class.forName(className).getDeclaredConstructor().newInstance();
        panel.customCodePanelProxy = proxy;
        return panel;
    }

    private void start() {
        frame.setForeground(Color.black);
        frame.setFont(new Font("Dialog", Font.PLAIN, 12));
        Button previous = new Button("Previous");
        previous.addActionListener(e -> {
            if (panels.get(current).okToGoPrevious()) {
                show(current - 1, -1);
            }
        });
        Button next = new Button("Next");
        next.addActionListener(e -> {
            if (panels.get(current).okToContinue()) {
                show(current + 1, 1);
            }
        });
        Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(previous);
        buttons.add(next);
        frame.add(buttons, BorderLayout.SOUTH);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.setSize(720, 520);
        show(0, 1);
        frame.setVisible(true);
    }

    /** Shows panel i, passing over in the direction step any panel whose setupUI returns false. */
    private void show(int i, int step) {
        if (i < 0) {
            return;
        }
        if (i >= panels.size()) {
            for (Map.Entry<String, String> v : proxy.variables().entrySet()) {
                System.out.println(v.getKey() + "=" + v.getValue());
            }
            System.exit(0);
        }
        CustomCodePanel panel = panels.get(i);
        if (!panel.setupUI(proxy)) {
            show(i + step, step);
            return;
        }
        if (current >= 0) {
            frame.remove(panels.get(current));
        }
        current = i;
        frame.add(panel, BorderLayout.CENTER);
        frame.setTitle(panel.getTitle());
        frame.validate();
        frame.repaint();
    }
}
