/*
 * Overrides isFocusable to always return false.
 */
package com.jgoodies.uifextras.table;

/**
 * A read-only editor pane that never takes the focus.
 */
final class NoFocusEditorPane extends ReadOnlyEditorPane {

    @Override
    public boolean isFocusable() {
        return false;
    }

}
