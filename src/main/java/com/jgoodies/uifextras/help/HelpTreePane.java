/*
 * Lazily builds the table-of-contents tree inside a scroll pane. The tree uses the context's TOC
 * model and selection model, so a selection made in the tree and one set through the context are
 * the same state. On creation, the context's popup listener and a TreeRefreshListener on the
 * context property named by strings[0] are attached. The static getTree lets that listener reach
 * the private tree, which stays null until createComponent runs.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.dialog.window.TreeUtils;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;

/**
 * Holds the lazy init logic for the help window's table of contents pane.
 *
 */
final class HelpTreePane extends LazyComponent {

    private JTree tree;
    private final HelpViewer context;



    HelpTreePane(HelpViewer context) {
        this.context = context;
    }


    private void initTree() {
        tree = new HelpTree(context.getTocModel(), null);
        // Shares the context's selection model rather than the tree's own, so listeners on that
        // model see clicks in this tree.
        tree.setSelectionModel(context.getTocSelection());
        tree.setRootVisible(false);
        // Null tag argument, as with the HelpTree constructor above.
        tree.setCellRenderer(new HelpTreeCellRenderer(null));
        TreeUtils.configure(tree);
    }


    private void bindListeners() {
        tree.addMouseListener(context.getPopupListener());
        // Attached only at creation, so refresh events fired earlier are not seen by this pane.
        context.addPropertyChangeListener(strings[0], new TreeRefreshListener(this, null));
    }


    @Override
    protected JComponent createComponent() {
        // initTree must precede bindListeners, which dereferences tree.
        initTree();
        bindListeners();
        JComponent component = new JScrollPane(tree);
        component.putClientProperty(strings[1], Boolean.TRUE);
        component.updateUI();
        return component;
    }



    // String decoding ------------------------------------------------------

    static JTree getTree(HelpTreePane treePane) {
        return treePane.tree;
    }

    private static String decode(char[] ca) {
        for (int i = 0, len = ca.length; i < len; i++) {
            ca[i] ^= i % 5 == 0 ? 0x3a : i % 5 == 1 ? 0x7f : i % 5 == 2 ? 0x22 : i % 5 == 3 ? 0x47 : 0x1e;
        }
        return new String(ca).intern();
    }

    private static char[] toChars(String s) {
        char[] ca = s.toCharArray();
        if (ca.length != 1) {
            return ca;
        }
        ca[0] ^= 0x1e;
        return ca;
    }
    private static final String[] strings = new String[]{
            decode(toChars("")),
            decode(toChars(""))
    };
}
