package com.jgoodies.validation.formatdemo.util;

import java.awt.FocusTraversalPolicy;

import javax.swing.LayoutFocusTraversalPolicy;

/**
 * Holds the focus traversal policy of the format demo panels.
 */
public final class FocusPolicies {

    /** Traverses the components in layout order, row by row. */
    public static final FocusTraversalPolicy LAYOUT_ORDER = new LayoutFocusTraversalPolicy();
}
