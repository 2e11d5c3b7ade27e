/*
 * Keeps the contents tree in step with the shown page. It handles a property change carrying a URL
 * by searching the tree for the first node whose help data matches that URL, then selecting and
 * scrolling to it, or clearing the selection when nothing matches.
 */
package com.jgoodies.uifextras.help;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Listens to the help page's URL changes and selects the topic
 * of the new page in the table of contents; clears the selection
 * if no topic refers to that page.
 */
final class TreeRefreshListener implements PropertyChangeListener {

    final HelpTreePane treePane;

    private TreeRefreshListener(HelpTreePane treePane) {
        this.treePane = treePane;
    }


    // Implementing PropertyChangeListener ***********************************

    public void propertyChange(PropertyChangeEvent evt) {
        // The new value must be a URL or null; any other type fails with a ClassCastException.
        URL url = (URL) evt.getNewValue();
        JTree tree = HelpTreePane.getTree(treePane);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        // Depth-first enumeration is post-order: a node's children come before the node itself. So
        // a matching topic inside a folder wins over a folder that also matches, and earlier
        // siblings win over later ones.
        for (Enumeration<TreeNode> e = root.depthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (((HelpNode) node.getUserObject()).matchesUrl(url)) {
                TreePath path = new TreePath(node.getPath());
                tree.setSelectionPath(path);
                // Scrolling expands nothing by itself; selecting the path above is what opens its
                // parents.
                tree.scrollPathToVisible(path);
                return;
            }
        }
        // Without a match no stale topic stays highlighted.
        tree.clearSelection();
    }


    // Synthetic constructor

    TreeRefreshListener(HelpTreePane treePane, EventTag tag) {
        // The tag is ignored; null may be passed.
        this(treePane);
    }
}
