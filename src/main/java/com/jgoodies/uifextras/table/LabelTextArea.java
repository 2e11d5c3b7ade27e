/*
 * A JTextArea made non-editable.
 */
package com.jgoodies.uifextras.table;

import javax.swing.JTextArea;

/**
 * A read-only text area; its text can be selected and copied.
 */
final class LabelTextArea extends JTextArea {

    LabelTextArea() {
        setEditable(false);
    }

}
