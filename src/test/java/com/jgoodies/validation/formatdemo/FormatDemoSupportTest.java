/*
 * Covers three helpers of the format demos. The first is an action that writes fixed text into a
 * list of fields. The second is an input verifier that accepts text only when the field's
 * formatter can parse it, and the third is a format that renders values, null included, with an
 * optional class name.
 */
package com.jgoodies.validation.formatdemo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.validation.formatdemo.format.DisplayFormat;

import java.awt.event.ActionEvent;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.Action;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

class FormatDemoSupportTest {

    @Test
    void writeActionWritesItsTextIntoEveryField() {
        // Mixes a plain and a formatted field to show that the action handles both kinds.
        List<JTextComponent> fields = List.of(new JTextField("a"), new JFormattedTextField(42));
        // The last argument is null here; only the name, the fields and the text are checked.
        WriteTextAction action = new WriteTextAction("write", fields, "1967", null);
        action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
        assertEquals("write", action.getValue(Action.NAME));
        for (JTextComponent field : fields) {
            assertEquals("1967", field.getText());
        }
    }

    @Test
    void verifierAcceptsOnlyTextTheFormatterCanRead() {
        JFormattedTextField field = new JFormattedTextField(42);
        FormatterVerifier verifier = new FormatterVerifier();
        field.setText("17");
        // The field was created with an Integer, so its formatter reads "17" but not "abc".
        assertTrue(verifier.verify(field));
        field.setText("abc");
        assertFalse(verifier.verify(field));
    }

    @Test
    void displayFormatShowsNullAndOptionallyTheValueClass() {
        assertEquals("null", new DisplayFormat(NumberFormat.getIntegerInstance()).format(null));
        assertEquals("42", new DisplayFormat(NumberFormat.getIntegerInstance()).format(42L));
        // With the flag set, the value's simple class name follows in parentheses.
        assertEquals("42 (Long)", new DisplayFormat(NumberFormat.getIntegerInstance(), true).format(42L));
    }
}
