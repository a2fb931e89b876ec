package tq.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Text lookup for the panels. A text is its own key: where the bundle tq.utils.messages holds a
 * translation for the default locale, that is returned, else the text unchanged.
 */
public class RES {

    public static String s(String text) {
        try {
            return ResourceBundle.getBundle("tq.utils.messages").getString(text);
        } catch (MissingResourceException e) {
            return text;
        }
    }
}
