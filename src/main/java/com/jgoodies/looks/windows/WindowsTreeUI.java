/*
 * Lets a tree turn its connecting lines on or off. applyValue stores whether lines are shown and
 * repaints the tree. Both leg-painting overrides call the Basic painting only while lines are
 * enabled, so with lines off no horizontal or vertical legs are drawn. Everything else is painted
 * as in BasicTreeUI.
 */
package com.jgoodies.looks.windows;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreePath;

/**
 * The tree UI of the Windows look; paints the lines between nodes
 * unless the tree's line property is <code>Boolean.FALSE</code>.
 */
public final class WindowsTreeUI extends BasicTreeUI {

    /**
     * True by default, so lines show until a value is applied.
     */
    private boolean linesEnabled = true;

    static void applyValue(WindowsTreeUI ui, Object value) {
        // Only Boolean.FALSE turns lines off; null and every other value turn them on.
        ui.linesEnabled = !Boolean.FALSE.equals(value);
        // Repaints at once so that the change shows without waiting for other events.
        ui.tree.repaint();
    }

    @Override
    protected void paintHorizontalPartOfLeg(Graphics g, Rectangle clipBounds, Insets insets,
            Rectangle bounds, TreePath path, int row, boolean isExpanded,
            boolean hasBeenExpanded, boolean isLeaf) {
        if (linesEnabled) {
            super.paintHorizontalPartOfLeg(g, clipBounds, insets, bounds, path, row,
                    isExpanded, hasBeenExpanded, isLeaf);
        }
    }

    @Override
    protected void paintVerticalPartOfLeg(Graphics g, Rectangle clipBounds, Insets insets,
            TreePath path) {
        if (linesEnabled) {
            super.paintVerticalPartOfLeg(g, clipBounds, insets, path);
        }
    }
}
