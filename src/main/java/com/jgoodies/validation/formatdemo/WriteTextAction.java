/*
 * A Swing action that writes one fixed text into every text component of a list when it is
 * performed.
 */
package com.jgoodies.validation.formatdemo;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.text.JTextComponent;

/**
 * Writes a text into every field of a list.
 */
final class WriteTextAction extends AbstractAction {

    /**
     * The list is kept by reference, so later changes to it change which fields the action writes
     * to.
     */
    private final List<? extends JTextComponent> fieldList;
    private final String text;

    WriteTextAction(String name, List<? extends JTextComponent> fieldList, String text, Icon icon) {
        super(name, icon);
        this.fieldList = fieldList;
        this.text = text;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        for (JTextComponent field : fieldList) {
            // setText only replaces the document text; whether the value then commits depends on
            // each field's formatter and focus-lost policy.
            field.setText(text);
        }
    }
}
