package com.jgoodies.uifextras.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.uifextras.history.HistoryNavigator;

import java.beans.PropertyChangeEvent;
import java.net.URL;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

class HelpViewerTest {

    private static final URL HELP_SET = HelpViewerTest.class.getResource("test.hs");

    private static HelpSet helpSet() {
        return new HelpSet(HelpViewerTest.class.getClassLoader(), HELP_SET);
    }

    private static URL page(String name) throws Exception {
        return new URL(HELP_SET, "pages/" + name + ".html");
    }

    private static DefaultMutableTreeNode child(DefaultMutableTreeNode parent, int... indices) {
        DefaultMutableTreeNode node = parent;
        for (int index : indices) {
            node = (DefaultMutableTreeNode) node.getChildAt(index);
        }
        return node;
    }

    private static HelpNode helpNode(DefaultMutableTreeNode node) {
        return (HelpNode) node.getUserObject();
    }

    @Test
    void readsTheHelpSetIntoFoldersAndTopics() throws Exception {
        HelpSet helpSet = helpSet();
        assertEquals("Test Help", helpSet.getTitle());
        assertEquals(page("intro"), helpSet.getHomeUrl());

        DefaultMutableTreeNode root = helpSet.getRoot();
        assertEquals(2, root.getChildCount());
        HelpNode intro = helpNode(child(root, 0));
        assertEquals("Introduction", intro.toString());
        assertFalse(intro.isFolder());
        assertEquals(page("intro"), intro.getUrl());

        HelpNode guide = helpNode(child(root, 1));
        assertTrue(guide.isFolder());
        assertNull(guide.getUrl());
        assertEquals(2, child(root, 1).getChildCount());
        assertEquals("Tips", helpNode(child(root, 1, 1)).toString());
        assertEquals(page("tips"), helpNode(child(root, 1, 1)).getUrl());
    }

    @Test
    void goesBackNextAndHome() throws Exception {
        HelpViewer viewer = new HelpViewer(helpSet());
        HistoryNavigator<URL> navigator = viewer.getNavigator();
        assertEquals(page("intro"), viewer.getNavigatorUrl());
        viewer.setCurrentUrl(page("forms"));
        viewer.setCurrentUrl(page("tips"));
        assertFalse(navigator.getNextAction().isEnabled());

        navigator.getBackAction().actionPerformed(null);
        assertEquals(page("forms"), viewer.getCurrentUrl());
        assertFalse(navigator.getBackAction().isEnabled());
        navigator.getNextAction().actionPerformed(null);
        assertEquals(page("tips"), viewer.getCurrentUrl());

        assertTrue(navigator.getHomeAction().isEnabled());
        navigator.getHomeAction().actionPerformed(null);
        assertEquals(page("intro"), viewer.getCurrentUrl());
        assertEquals(page("intro"), viewer.getNavigatorUrl());
        assertFalse(navigator.getHomeAction().isEnabled());
    }

    @Test
    void selectingATopicShowsItsPageAndAPageSelectsItsTopic() throws Exception {
        HelpViewer viewer = new HelpViewer(helpSet());
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) viewer.getTocModel().getRoot();
        viewer.getTocSelection().setSelectionPath(new TreePath(child(root, 1, 0).getPath()));
        assertEquals(page("forms"), viewer.getCurrentUrl());
        viewer.getTocSelection().setSelectionPath(new TreePath(child(root, 1).getPath()));
        assertEquals(page("forms"), viewer.getCurrentUrl());

        HelpTreePane treePane = new HelpTreePane(viewer);
        treePane.getComponent();
        JTree tree = HelpTreePane.getTree(treePane);
        TreeRefreshListener refresh = new TreeRefreshListener(treePane, null);
        refresh.propertyChange(new PropertyChangeEvent(viewer, null, null, page("tips")));
        assertEquals(child(root, 1, 1), tree.getSelectionPath().getLastPathComponent());
        assertEquals(page("tips"), viewer.getCurrentUrl());
        refresh.propertyChange(new PropertyChangeEvent(viewer, null, null, page("other")));
        assertTrue(tree.isSelectionEmpty());
    }
}
