/*
 * A DateFormat that answers null for blank text and hands all other parsing and formatting to the
 * default date instance.
 */
package com.jgoodies.validation.formatdemo.format;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * A date format that reads empty text as null; other texts and all dates
 * are handled by the default date format.
 */
public final class EmptyDateFormat extends DateFormat {

    private final DateFormat delegate = DateFormat.getDateInstance();

    public EmptyDateFormat() {
        // DateFormat keeps calendar and numberFormat fields of its own; pointing them at the
        // delegate's objects keeps getCalendar and getNumberFormat consistent with what is
        // actually used.
        calendar = delegate.getCalendar();
        numberFormat = delegate.getNumberFormat();
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        return delegate.format(date, toAppendTo, fieldPosition);
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        return delegate.parse(source, pos);
    }

    @Override
    public Object parseObject(String source) throws ParseException {
        // isBlank covers both empty and whitespace-only text; other text goes through
        // Format.parseObject, which throws ParseException when nothing at the start parses.
        return source.isBlank() ? null : super.parseObject(source);
    }
}
