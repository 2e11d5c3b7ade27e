/*
 * Applies the look and theme selected from the stored preferences in one call, meant for start-up.
 */
package com.jgoodies.ui.look;

import com.jgoodies.swing.looks.LookManager;

/**
 * Sets up the look at start-up.
 */
public final class LookSetup {

    private LookSetup() {
        // Prevents instantiation.
    }

    /**
     * Sets the look and theme stored by the look manager.
     */
    public static void setup() {
        LookManager.setLook(LookManager.getLookConfigurations().getSelectedConfiguration());
    }
}
