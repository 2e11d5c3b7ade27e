/*
 * Static helper that makes the top-level nodes of a tree show their expand handles.
 */
package com.jgoodies.dialog.window;

import javax.swing.JTree;

/**
 * Configures trees used for navigation.
 */
public final class TreeUtils {

    private TreeUtils() {
    }

    /**
     * Shows the handles of the top-level nodes, so that they can be
     * expanded even when the root is hidden.
     */
    public static void configure(JTree tree) {
        tree.setShowsRootHandles(true);
    }
}
