/*
 * A JButton whose opacity follows an optional button style, set when the style is assigned and
 * restored after each look-and-feel update.
 */
package com.jgoodies.dialog.components;

import com.jgoodies.window.ButtonStyle;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button for dialogs. If a {@link ButtonStyle} is set, it decides whether
 * the button paints its background; re-applied when the look changes.
 */
public class DialogButton extends JButton {

    private ButtonStyle style;

    public DialogButton(Action action) {
        super(action);
    }

    public DialogButton(String text) {
        super(text);
    }

    /**
     * Sets the style and applies it.
     */
    public void setButtonStyle(ButtonStyle newStyle) {
        style = newStyle;
        setOpaque(style.isEnabled());
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // updateUI also runs inside the JButton constructor, before style is assigned, hence the
        // null check; after that it re-applies the style, which the new UI may have overridden.
        if (style != null) setOpaque(style.isEnabled());
    }
}
