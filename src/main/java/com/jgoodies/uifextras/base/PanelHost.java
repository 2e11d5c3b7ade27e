package com.jgoodies.uifextras.base;

import javax.swing.JComponent;

/**
 * Implemented by the panels of the setup wizard that lay out their content
 * above a button bar provided by the dialog.
 */
public interface PanelHost {

    /**
     * Lays out this panel's content with the given button bar.
     *
     * @param buttonBar the wizard's navigation bar
     */
    void buildContent(JComponent buttonBar);

}
