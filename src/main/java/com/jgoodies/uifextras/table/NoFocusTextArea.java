/*
 * Text area that cannot be edited or focused and paints no background, so it shows the text like a
 * label.
 */
package com.jgoodies.uifextras.table;

import javax.swing.JTextArea;

/**
 * A read-only, transparent text area that takes no focus;
 * used like a multi-line label.
 */
final class NoFocusTextArea extends JTextArea {

    NoFocusTextArea(String text) {
        super(text);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
    }

}
