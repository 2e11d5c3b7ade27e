/*
 * JTree over the help contents model. Package code builds it through the tagged constructor.
 */
package com.jgoodies.uifextras.help;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * The tree that shows the help set's table of contents.
 */
final class HelpTree extends JTree {

    private HelpTree(TreeModel model) {
        super(model);
    }


    // Synthetic constructor

    HelpTree(TreeModel model, EventTag tag) {
        // The tag is ignored, so null may be passed.
        this(model);
    }
}
