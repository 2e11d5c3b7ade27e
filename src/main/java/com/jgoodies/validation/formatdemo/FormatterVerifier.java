/*
 * An input verifier that accepts a formatted field's text only when the field's current formatter
 * can convert it to a value.
 */
package com.jgoodies.validation.formatdemo;

import java.text.ParseException;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

/**
 * Accepts a formatted field's text if the field's formatter can convert it to a value.
 */
final class FormatterVerifier extends InputVerifier {

    @Override
    public boolean verify(JComponent input) {
        // Any component other than a JFormattedTextField makes this cast throw ClassCastException.
        JFormattedTextField field = (JFormattedTextField) input;
        try {
            // The parsed value is discarded: only whether parsing succeeds matters, so the field's
            // value stays unchanged.
            field.getFormatter().stringToValue(field.getText());
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
