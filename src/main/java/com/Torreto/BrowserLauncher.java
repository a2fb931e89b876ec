package com.Torreto;

import java.io.IOException;

/**
 * Hands a file path or web address to the system's web browser. A launch that cannot start
 * surfaces as IOException.
 */
public class BrowserLauncher {

    public static void openURL(String url) throws IOException {
        if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", url});
        } else {
            Runtime.getRuntime().exec(new String[]{"xdg-open", url});
        }
    }
}
