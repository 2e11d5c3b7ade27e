/*
 * Checks that components made by BoundComponents stay in step with a ValueHolder. A label
 * re-renders when the model changes, and a date field takes the model's value and writes emptied
 * text back as null.
 */
package com.jgoodies.validation.formatdemo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jgoodies.binding.value.ValueHolder;

import java.text.NumberFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class BoundComponentsTest {

    @Test
    void labelShowsTheModelValueInTheFormat() {
        ValueHolder model = new ValueHolder(42);
        JLabel label = BoundComponents.createLabel(model, NumberFormat.getIntegerInstance());
        assertEquals("42", label.getText());
        model.setValue(1234);
        // Compared with a fresh format of 1234 rather than a literal, because the grouping
        // separator depends on the default locale.
        assertEquals(NumberFormat.getIntegerInstance().format(1234), label.getText());
    }

    @Test
    void dateFieldAndModelKeepTheSameValue() throws Exception {
        Date first = new Date(0L);
        ValueHolder model = new ValueHolder(first);
        JFormattedTextField field = BoundComponents.createDateField(model);
        assertEquals(first, field.getValue());

        // 365 days after the epoch, at 86,400,000 milliseconds per day.
        Date second = new Date(86_400_000L * 365);
        model.setValue(second);
        assertEquals(second, field.getValue());

        field.setText("");
        // commitEdit turns the empty text into the field's value, which the model then receives as
        // null.
        field.commitEdit();
        assertNull(model.getValue());
    }
}
