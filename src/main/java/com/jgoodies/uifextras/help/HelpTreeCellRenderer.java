/*
 * Tree renderer that keeps the default text and colours but takes the icon from the node's help
 * data, depending on whether the node is expanded.
 */
package com.jgoodies.uifextras.help;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders help nodes with their folder or topic icon.
 */
final class HelpTreeCellRenderer extends DefaultTreeCellRenderer {

    private HelpTreeCellRenderer() {
    }


    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The default rendering runs first to set text, colours and the default icon; the icon is
        // then replaced.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        // Every node must be a DefaultMutableTreeNode holding a HelpNode, or this cast fails.
        HelpNode helpNode = (HelpNode) ((DefaultMutableTreeNode) value).getUserObject();
        setIcon(helpNode.getIcon(expanded));
        return this;
    }


    // Synthetic constructor

    HelpTreeCellRenderer(EventTag tag) {
        // The tag is ignored; null may be passed.
        this();
    }
}
