/*
 * Registers a UIManager listener that refreshes every window once the look-and-feel property
 * changes.
 */
package com.jgoodies.ui.window;

import com.jgoodies.window.WindowRefresher;

import javax.swing.UIManager;

/**
 * Keeps the open windows in step with the look.
 */
public final class WindowSupport {

    private WindowSupport() {
        // Prevents instantiation.
    }

    /**
     * Refreshes all windows whenever the look and feel changes.
     */
    public static void install() {
        UIManager.addPropertyChangeListener(evt -> {
            // A listener is added on each call, so calling install twice refreshes the windows
            // twice.
            if ("lookAndFeel".equals(evt.getPropertyName())) {
                WindowRefresher.refreshAllWindows();
            }
        });
    }
}
