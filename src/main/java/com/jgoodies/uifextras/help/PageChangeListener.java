/*
 * Receives the context's URL property changes and loads each new URL into the page view's editor
 * pane, then applies HtmlStyles to the pane. When setPage throws IOException, a warning naming the
 * URL is logged through the logger named by strings[0], prefixed with strings[1]. A failure for a
 * null URL is swallowed without logging.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.uifextras.table.HtmlStyles;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Logger;

/**
 * Listens to the help page's URL changes and tries to display the
 * associated help page by setting the URL. Provides simple error handling.
 *
 */
final class PageChangeListener implements PropertyChangeListener {

    final HelpPageView pageView;

    private PageChangeListener(HelpPageView pageView) {
        this.pageView = pageView;
    }

    // Implementing PropertyChangeListener ***********************************

    public void propertyChange(PropertyChangeEvent evt) {
        // The new value must be a URL or null; anything else throws ClassCastException.
        URL url = (URL) evt.getNewValue();
        try {
            HelpPageView.getEditorPane(pageView).setPage(url);
            // Reached only when setPage did not throw, so styles are applied only to a
            // successfully set page.
            HtmlStyles.applyStyles(HelpPageView.getEditorPane(pageView));
        } catch (IOException ex) {
            // JEditorPane.setPage throws IOException for a null URL, and that case ends here
            // silently.
            if (url != null) {
                Logger logger = Logger.getLogger(strings[0]);
                logger.warning(strings[1] + url);
            }
        }
    }


    // Synthetic constructor

    PageChangeListener(HelpPageView pageView, EventTag tag) {
        // The tag argument is ignored; construction delegates to the private constructor.
        this(pageView);
    }



    // String decoding ------------------------------------------------------

    private static char[] toChars(String s) {
        char[] ca = s.toCharArray();
        if (ca.length != 1) {
            return ca;
        }
        ca[0] ^= 0x61;
        return ca;
    }

    private static String decode(char[] ca) {
        for (int i = 0, len = ca.length; i < len; i++) {
            ca[i] ^= i % 5 == 0 ? 0x27 : i % 5 == 1 ? 0x03 : i % 5 == 2 ? 0x7f : i % 5 == 3 ? 0x05 : 0x61;
        }
        return new String(ca).intern();
    }
    private static final String[] strings = new String[]{
            decode(toChars("")),
            decode(toChars(""))
    };
}
