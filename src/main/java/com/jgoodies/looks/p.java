package com.jgoodies.looks;

import java.awt.Toolkit;

/**
 * Facts about the screen the looks adapt to.
 */
public final class p {

    /** True if the screen resolution is below 120 dpi. */
    public static final boolean D = Toolkit.getDefaultToolkit().getScreenResolution() < 120;

    private p() {
        // Prevents instantiation.
    }
}
