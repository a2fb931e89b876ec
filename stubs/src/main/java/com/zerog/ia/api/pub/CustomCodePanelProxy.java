/*
 * Stand-in for the installer's proxy to the custom-code panels, which the installer hands in at
 * run time. Written from what the panels in com.Torreto call; it is not the installer's own code.
 * A variable that was not set through setVariable is read from the system property of its name.
 */
package com.zerog.ia.api.pub;

import java.awt.Frame;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomCodePanelProxy {

    private static final Pattern VARIABLE = Pattern.compile("\\$([^$]+)\\$");

    private final Map<String, String> variables = new LinkedHashMap<String, String>();
    private final Frame frame;

    public CustomCodePanelProxy(Frame frame) {
        this.frame = frame;
    }

    /** Replaces each $NAME$ in text by that variable's value; $/$ is the file separator. */
    public String substitute(String text) {
        Matcher m = VARIABLE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(value(m.group(1), m.group())));
        }
        m.appendTail(out);
        return out.toString();
    }

    public void setVariable(String name, String value) {
        variables.put(name.replaceAll("^\\$|\\$$", ""), value);
    }

    /** The variables set through setVariable, in the order they were first set. */
    public Map<String, String> variables() {
        return variables;
    }

    public Object getService(Class service) {
        if (service != GUIAccess.class) {
            return null;
        }
        return new GUIAccess() {
            public Frame getFrame() {
                return frame;
            }
        };
    }

    private String value(String name, String unknown) {
        if (name.equals("/")) {
            return File.separator;
        }
        if (variables.containsKey(name)) {
            return variables.get(name);
        }
        String cwd = System.getProperty("user.dir");
        String fallback = name.equals("INSTALLER_UI") ? "SWING"
                : name.equals("INSTALLER_LAUNCH_DIR") || name.equals("EXTRACTOR_DIR") ? cwd
                : name.equals("INSTALLER_TEMP_DIR") ? System.getProperty("java.io.tmpdir")
                : unknown;
        return System.getProperty(name, fallback);
    }
}
