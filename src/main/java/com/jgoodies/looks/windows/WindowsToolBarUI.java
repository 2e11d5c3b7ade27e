/*
 * A BasicToolBarUI subclass with a static helper that refreshes a UI's tool bar.
 */
package com.jgoodies.looks.windows;

import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * The tool bar UI of the Windows look.
 */
public class WindowsToolBarUI extends BasicToolBarUI {

    /**
     * Lays out and repaints the UI's tool bar.
     */
    static void refresh(WindowsToolBarUI ui) {
        // Revalidates first, so the repaint shows the new layout.
        ui.toolBar.revalidate();
        ui.toolBar.repaint();
    }
}
