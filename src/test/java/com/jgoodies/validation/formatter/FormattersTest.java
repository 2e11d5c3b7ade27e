/*
 * Tests the formatters that map blank text to an empty value, and a relative date formatter that
 * reads and shows day offsets from today. Dates are built with day, which takes a local date to
 * its start in the default zone. This lets them compare equal to parsed dates, which carry no time
 * of day.
 */
package com.jgoodies.validation.formatter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.DateFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

class FormattersTest {

    private static Date day(LocalDate date) {
        return Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    @Test
    void dateFormatterMapsEmptyTextToTheEmptyValueAndBack() throws ParseException {
        Date epoch = new Date(0L);
        // Without an argument the empty value is null; with one, that value stands for blank text.
        EmptyDateFormatter nullFormat = new EmptyDateFormatter();
        EmptyDateFormatter epochFormat = new EmptyDateFormatter(epoch);
        assertNull(nullFormat.stringToValue(""));
        // Whitespace-only text also counts as blank.
        assertNull(nullFormat.stringToValue("  "));
        assertEquals("", nullFormat.valueToString(null));
        assertEquals(epoch, epochFormat.stringToValue(""));
        // The empty value formats back to "", so it round-trips.
        assertEquals("", epochFormat.valueToString(epoch));

        Date date = day(LocalDate.of(1967, 12, 5));
        String text = epochFormat.valueToString(date);
        // Other dates use the default date format, and parsing that text gives the same day back.
        assertEquals(DateFormat.getDateInstance().format(date), text);
        assertEquals(date, epochFormat.stringToValue(text));
        assertThrows(ParseException.class, () -> epochFormat.stringToValue("no date"));
    }

    @Test
    void numberFormatterMapsEmptyTextToTheEmptyValueAndBack() throws ParseException {
        EmptyNumberFormatter nullFormat = new EmptyNumberFormatter();
        EmptyNumberFormatter minFormat = new EmptyNumberFormatter(-1);
        assertNull(nullFormat.stringToValue(""));
        // Blank text gives the empty value -1, and formatting either -1 or null gives "" again.
        assertEquals(-1, minFormat.stringToValue(" "));
        assertEquals("", minFormat.valueToString(-1));
        assertEquals("", minFormat.valueToString(null));

        assertEquals("42", minFormat.valueToString(42));
        // Parsed numbers are Longs, so 42L is expected and not the Integer 42.
        assertEquals(42L, minFormat.stringToValue("42"));
        assertThrows(ParseException.class, () -> minFormat.stringToValue("abc"));
    }

    @Test
    void relativeDateFormatterReadsSignedDayCounts() throws ParseException {
        LocalDate today = LocalDate.now();
        // With the second flag true, signed day counts are read from edited text, while ordinary
        // dates are shown in the default date format.
        RelativeDateFormatter editFormat = new RelativeDateFormatter(false, true);
        assertEquals(day(today.plusDays(1)), editFormat.stringToValue("+1"));
        // Surrounding spaces are trimmed, so " -7 " means seven days back.
        assertEquals(day(today.minusDays(7)), editFormat.stringToValue(" -7 "));
        assertNull(editFormat.stringToValue(""));
        assertThrows(ParseException.class, () -> editFormat.stringToValue("+x"));

        Date date = day(LocalDate.of(1967, 12, 5));
        String text = editFormat.valueToString(date);
        assertEquals(DateFormat.getDateInstance().format(date), text);
        assertEquals(date, editFormat.stringToValue(text));
        assertThrows(ParseException.class, () -> editFormat.stringToValue("no date"));

        // With the second flag false, a signed count is not read and fails to parse.
        assertThrows(ParseException.class, () -> new RelativeDateFormatter(false, false).stringToValue("+1"));
    }

    @Test
    void relativeDateFormatterShowsSignedDayCounts() throws ParseException {
        LocalDate today = LocalDate.now();
        RelativeDateFormatter displayFormat = new RelativeDateFormatter(true, true);
        // The current instant is zero days away and is still shown with a plus sign, while past
        // days carry a minus.
        assertEquals("+0", displayFormat.valueToString(new Date()));
        assertEquals("+2", displayFormat.valueToString(day(today.plusDays(2))));
        assertEquals("-3", displayFormat.valueToString(day(today.minusDays(3))));
        assertEquals("", displayFormat.valueToString(null));
    }
}
