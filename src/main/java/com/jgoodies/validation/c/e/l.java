package com.jgoodies.validation.c.e;

import java.awt.FocusTraversalPolicy;

import javax.swing.LayoutFocusTraversalPolicy;

/**
 * Holds the focus traversal policy of the format demo panels.
 */
public final class l {

    /** Traverses the components in layout order, row by row. */
    public static final FocusTraversalPolicy LAYOUT_ORDER = new LayoutFocusTraversalPolicy();
}
