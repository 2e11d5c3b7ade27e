/*
 * Reads and writes dates for a text field, either through the default date format of the default
 * locale or as signed day offsets from today in the system time zone. The two flags decide
 * independently whether output and input use offsets, and blank text and null map to each other in
 * both directions.
 */
package com.jgoodies.validation.formatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import javax.swing.text.DefaultFormatter;

/**
 * A date formatter that can show and read days relative to today as signed
 * day counts, e.g. +1 for tomorrow and -7 for a week ago. Empty text maps to null.
 */
public class RelativeDateFormatter extends DefaultFormatter {

    private final boolean formatsRelativeDays;
    private final boolean parsesRelativeDays;
    private final DateFormat format = DateFormat.getDateInstance();

    public RelativeDateFormatter() {
        // By default plain dates are shown but offsets are still accepted as input.
        this(false, true);
    }

    /**
     * @param formatsRelativeDays  true to show dates as day counts from today
     * @param parsesRelativeDays   true to accept signed day counts as input
     */
    public RelativeDateFormatter(boolean formatsRelativeDays, boolean parsesRelativeDays) {
        this.formatsRelativeDays = formatsRelativeDays;
        this.parsesRelativeDays = parsesRelativeDays;
        // Typed characters are inserted rather than replacing the characters under the caret.
        setOverwriteMode(false);
    }

    @Override
    public Object stringToValue(String text) throws ParseException {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        // Only text starting with a sign counts as an offset, so "3" goes to the date format.
        // Integer.parseInt accepts the leading "+": "+1" gives midnight of tomorrow, "-7" midnight
        // a week ago.
        if (parsesRelativeDays && (trimmed.startsWith("+") || trimmed.startsWith("-"))) {
            try {
                LocalDate day = LocalDate.now().plusDays(Integer.parseInt(trimmed));
                return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
            } catch (NumberFormatException e) {
                // Text such as "+x" fails as a number and is reported as a ParseException at
                // offset 0.
                throw new ParseException(text, 0);
            }
        }
        // The date format reads from the start of the trimmed text and throws ParseException when
        // no date is found there.
        return format.parse(trimmed);
    }

    @Override
    public String valueToString(Object value) throws ParseException {
        if (value == null) {
            return "";
        }
        if (!formatsRelativeDays) {
            return format.format(value);
        }
        // The value is taken as a Date and reduced to its day in the system zone, discarding the
        // time; the result is the difference in whole days, so today prints "+0" and tomorrow
        // "+1".
        LocalDate day = ((Date) value).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        return String.format("%+d", ChronoUnit.DAYS.between(LocalDate.now(), day));
    }
}
