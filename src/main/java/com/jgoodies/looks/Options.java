/*
 * Static setters for look options kept in the UIManager defaults.
 */
package com.jgoodies.looks;

import java.awt.Dimension;

import javax.swing.UIManager;

/**
 * Sets options of the looks.
 */
public final class Options {

    private static final String DEFAULT_ICON_SIZE_KEY = "defaultIconSize";

    private Options() {
        // Prevents instantiation.
    }

    /**
     * Sets the default icon size in the UIManager defaults.
     *
     * @param size  the default icon size
     */
    public static void setDefaultIconSize(Dimension size) {
        // Stored under "defaultIconSize" in the UIManager defaults, from which any code can read
        // it back.
        UIManager.put(DEFAULT_ICON_SIZE_KEY, size);
    }
}
