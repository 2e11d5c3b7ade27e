/*
 * Reads a small help-set fixture that sits next to this class and checks its title, home page and
 * table-of-contents tree. Page URLs are resolved against the help-set URL. Tree nodes carry
 * HelpNode user objects, which are reached by paths of child indices.
 */
package com.jgoodies.uifextras.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

class HelpSetTest {

    /**
     * The relative name is resolved through the class, so "test.hs" is looked up in this test's
     * package on the class path.
     */
    private static final URL HELP_SET = HelpSetTest.class.getResource("test.hs");

    private static URL page(String name) throws Exception {
        // Pages sit in a pages folder beside the help-set file; for example, "intro" resolves to
        // pages/intro.html relative to it.
        return new URL(HELP_SET, "pages/" + name + ".html");
    }

    /**
     * Descends one level per index, so child(root, 1, 1) is the second child of the root's second
     * child. With no indices it returns parent itself.
     */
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

    /** The fixture's HelpNode bundle maps the icon keys, blank in this tree. */
    @Test
    void readsTheHelpSetIntoFoldersAndTopics() throws Exception {
        HelpSet helpSet = new HelpSet(getClass().getClassLoader(), HELP_SET);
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
        // A folder has no page of its own, so its URL is null.
        assertNull(guide.getUrl());
        assertEquals(2, child(root, 1).getChildCount());
        assertEquals("Tips", helpNode(child(root, 1, 1)).toString());
        assertEquals(page("tips"), helpNode(child(root, 1, 1)).getUrl());
    }
}
