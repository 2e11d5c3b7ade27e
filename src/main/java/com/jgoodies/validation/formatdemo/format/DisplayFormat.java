/*
 * Delegates formatting and parsing to another Format, adding two display rules: a null value
 * prints as "null", and with showsClassName the value's simple class name follows in parentheses.
 */
package com.jgoodies.validation.formatdemo.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Wraps a format to display values: formats null as "null" and can append
 * the value's class name, e.g. "42 (Long)".
 */
public final class DisplayFormat extends Format {

    private final Format delegate;
    private final boolean showsClassName;

    public DisplayFormat(Format delegate) {
        this(delegate, false);
    }

    public DisplayFormat(Format delegate, boolean showsClassName) {
        this.delegate = delegate;
        this.showsClassName = showsClassName;
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (obj == null) {
            // Returning before the delegate is called means the delegate never sees null.
            return toAppendTo.append("null");
        }
        delegate.format(obj, toAppendTo, pos);
        if (showsClassName) {
            // For example, Long 42 with an integer delegate gives "42 (Long)".
            toAppendTo.append(" (").append(obj.getClass().getSimpleName()).append(')');
        }
        return toAppendTo;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // Parsing ignores the class-name suffix; it stops wherever the delegate stops.
        return delegate.parseObject(source, pos);
    }
}
