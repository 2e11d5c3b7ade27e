/*
 * A JEditorPane made non-editable; it keeps the default focus behaviour.
 */
package com.jgoodies.uifextras.table;

import javax.swing.JEditorPane;

/**
 * A read-only editor pane that can take the focus, so its text
 * can be scrolled with the keyboard, selected and copied.
 */
final class EditorPane extends JEditorPane {

    EditorPane() {
        setEditable(false);
    }

}
