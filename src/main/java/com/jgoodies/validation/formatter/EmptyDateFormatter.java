/*
 * Converts text to dates and back like the Swing date formatter, except that blank text reads as
 * the configured empty value and that value writes back as empty text, so a bound field can be
 * cleared; the two overrides mirror each other.
 */
package com.jgoodies.validation.formatter;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

import javax.swing.text.DateFormatter;

/**
 * A date formatter that maps empty text to a given empty value (null by default)
 * and that value back to empty text.
 */
public class EmptyDateFormatter extends DateFormatter {

    private final Date emptyValue;

    public EmptyDateFormatter() {
        this(null);
    }

    public EmptyDateFormatter(Date emptyValue) {
        this.emptyValue = emptyValue;
    }

    @Override
    public Object stringToValue(String text) throws ParseException {
        // isBlank also treats whitespace-only text such as "  " as empty, so it never reaches the
        // date parser.
        return text.isBlank() ? emptyValue : super.stringToValue(text);
    }

    @Override
    public String valueToString(Object value) throws ParseException {
        // Objects.equals lets a null value match a null empty value, so null prints as "" instead
        // of going to the superclass.
        return Objects.equals(value, emptyValue) ? "" : super.valueToString(value);
    }
}
