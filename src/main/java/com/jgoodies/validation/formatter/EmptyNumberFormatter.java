/*
 * Converts text to numbers and back like the Swing number formatter, except that blank text reads
 * as the configured empty value and that value writes back as empty text; the two overrides mirror
 * each other.
 */
package com.jgoodies.validation.formatter;

import java.text.ParseException;
import java.util.Objects;

import javax.swing.text.NumberFormatter;

/**
 * A number formatter that maps empty text to a given empty value (null by default)
 * and that value back to empty text.
 */
public class EmptyNumberFormatter extends NumberFormatter {

    private final Number emptyValue;

    public EmptyNumberFormatter() {
        this(null);
    }

    public EmptyNumberFormatter(Number emptyValue) {
        this.emptyValue = emptyValue;
    }

    @Override
    public Object stringToValue(String text) throws ParseException {
        // Whitespace-only text such as "  " counts as blank and yields the empty value without
        // parsing.
        return text.isBlank() ? emptyValue : super.stringToValue(text);
    }

    @Override
    public String valueToString(Object value) throws ParseException {
        // With the default null empty value, a null value prints as "" because Objects.equals
        // matches two nulls.
        return Objects.equals(value, emptyValue) ? "" : super.valueToString(value);
    }
}
