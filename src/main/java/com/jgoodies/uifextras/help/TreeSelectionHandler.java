package com.jgoodies.uifextras.help;

import java.net.URL;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Maintains relations between the selection in the topic tree and
 * the current URL. Navigates to the URL associated with the selected
 * tree node.<p>
 */
final class TreeSelectionHandler implements TreeSelectionListener {

    final HelpViewer context;

    private TreeSelectionHandler(HelpViewer context) {
        this.context = context;
    }


    // Implementing TreeSelectionListener *************************************

    public void valueChanged(TreeSelectionEvent e) {
        TreeSelectionModel selectionModel = HelpViewer.tocSelectionOf(context);
        TreePath path = selectionModel.getSelectionPath();
        if (path == null) return;

        DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
        HelpNode helpNode = (HelpNode) node.getUserObject();
        URL url = helpNode.getUrl();
        if (url != null) {
            context.setCurrentUrl(url);
        }
    }


    // Synthetic constructor

    TreeSelectionHandler(HelpViewer context, ListenerTag tag) {
        this(context);
    }
}
