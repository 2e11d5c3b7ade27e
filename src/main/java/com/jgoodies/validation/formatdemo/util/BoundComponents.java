/*
 * Creates Swing components bound to a ValueModel. createLabel rewrites its text from the model on
 * every change, and createDateField links a field and a model in both directions: the model's
 * changes set the field's value, and the field's "value" changes set the model.
 */
package com.jgoodies.validation.formatdemo.util;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.formatter.EmptyDateFormatter;

import java.text.Format;
import java.util.Objects;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;

/**
 * Creates the components of the format demos that are bound to a ValueModel.
 */
public final class BoundComponents {

    /**
     * Creates and answers a label that shows the model's value in the given format.
     */
    public static JLabel createLabel(ValueModel model, Format format) {
        // The format must accept null if the model may hold null; DisplayFormat does this by
        // printing "null".
        JLabel label = new JLabel(format.format(model.getValue()));
        model.addValueChangeListener(evt -> label.setText(format.format(model.getValue())));
        return label;
    }

    /**
     * Creates and answers a date field that maps empty text to null, commits
     * every valid edit, and keeps its value and the model's value in sync.
     */
    public static JFormattedTextField createDateField(ValueModel model) {
        EmptyDateFormatter formatter = new EmptyDateFormatter();
        formatter.setCommitsOnValidEdit(true);
        JFormattedTextField field = new JFormattedTextField(formatter);
        field.setValue(model.getValue());
        model.addValueChangeListener(evt -> {
            // The equality check stops an update loop: setting the field fires "value", which sets
            // the model, whose change finds the values equal and stops.
            if (!Objects.equals(field.getValue(), model.getValue())) {
                field.setValue(model.getValue());
            }
        });
        // Only committed values reach the model; the formatter commits on each valid edit, so this
        // fires while typing.
        field.addPropertyChangeListener("value", evt -> model.setValue(field.getValue()));
        return field;
    }
}
