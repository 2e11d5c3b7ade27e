/*
 * Builds a window of date fields, each backed by a different Swing date format or formatter setup,
 * so that their parsing, committing and empty-text handling can be compared side by side. main
 * hands the class to AbstractDemo.launch, which creates an instance and calls start on the event
 * dispatch thread; start creates the frame and adds what buildPanel returns. buildPanel adds a
 * header row, then appendFields adds one row per field, each with a validity icon and a label
 * showing the committed value. Last comes a button bar that writes a valid date text, a second
 * text or empty text into all fields at once.
 */
package com.jgoodies.validation.formatdemo;

import com.jgoodies.binding.beans.SharedFlags;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.validation.formatdemo.format.DisplayFormat;
import com.jgoodies.validation.formatdemo.format.EmptyDateFormat;
import com.jgoodies.validation.formatdemo.util.AbstractDemo;
import com.jgoodies.validation.formatdemo.util.BoundComponents;
import com.jgoodies.validation.formatdemo.util.FocusPolicies;
import com.jgoodies.validation.formatter.EmptyDateFormatter;
import com.jgoodies.validation.formatter.RelativeDateFormatter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;

/**
 * Demonstrates usage of various {@link javax.swing.text.JFormattedTextField
 * JFormattedTextField} date formats.
 */
public final class DateFormatDemo extends AbstractDemo {

	// Launching ***********************************************************

	/**
	 * Launches this demo.
	 */
	public static void main( final String[] args) {
		// Construction and start run later on the event dispatch thread, so main returns right
		// away.
		launch(DateFormatDemo.class, args);
	}

	@Override
	protected void start(final String[] args) {
		final JFrame frame = createFrame(

		strings[10]

		);
		// The panel must be added before showFrame, because showFrame packs the frame to the
		// preferred size of its content.
		frame.add(buildPanel());
		showFrame(frame);
	}

	// Building ************************************************************

	/**
	 * Builds and answers the content panel.
	 *
	 * @return the panel with form fields and buttons
	 */
	public JComponent buildPanel() {
		final boolean toggleStateVal = FormatDemoSupport.toggled;
		// The column spec must offer at least the columns 3, 5 and 7 that appendTitleRow puts its
		// header labels in, and the eight columns the button bar spans.
		final com.jgoodies.forms.layout.FormLayout layout = new com.jgoodies.forms.layout.FormLayout(strings[12]

		);
		final com.jgoodies.forms.builder.DefaultFormBuilder builder =

		new com.jgoodies.forms.builder.DefaultFormBuilder(layout);
		builder.setDefaultDialogBorder();
		// Tab moves through the fields in layout order, so leaving a field triggers its focus-lost
		// commit in a predictable sequence.
		builder.getPanel().setFocusTraversalPolicy(FocusPolicies.LAYOUT_ORDER);

		FormatDemoSupport.appendTitleRow(builder, strings[11]

		);

		// appendFields must run after the title row and before the button bar, because each
		// builder call adds rows below the current line.
		final List<JFormattedTextField> fieldList =

		appendFields(builder);

		// The default date instance formats a fixed day, so the text the first button writes
		// matches the default-locale date style that most fields here parse.
		final String dateFormatText = DateFormat.getDateInstance().format(new GregorianCalendar(1967, Calendar.DECEMBER, 5)
				.getTime());

		// The first button writes dateFormatText into every field, and the second writes
		// strings[13] followed by that same text.
		FormatDemoSupport.appendButtonBar(builder, fieldList,

				dateFormatText, strings[13] + dateFormatText

		);

		final JPanel panel = builder.getPanel();

		if (toggleStateVal) {
			SharedFlags.toggled = !SharedFlags.toggled;
		}
		return panel;
	}

	/**
	 * Creates and answers the list of formatted text fields.
	 * Adds a row for each field to the given demos builder.
	 *
	 * @param builder
	 *            the panel builder used to build this rows
	 * @return the list of fields
	 */
	private List<JFormattedTextField> appendFields( final com.jgoodies.forms.builder.DefaultFormBuilder builder) {

		// A Date value makes the field choose a default date formatter from the value's class, and
		// the field starts showing the current time.
		final JFormattedTextField dateField = new JFormattedTextField(new Date());

		// Given only a DateFormat, the field wraps it in a formatter and starts with a null value.
		final JFormattedTextField dateFormatField = new JFormattedTextField(DateFormat.getDateInstance());

		final DateFormat format1 = DateFormat.getDateInstance(DateFormat.SHORT);
		// SHORT style shows and expects short numeric dates, so the default-style text from the
		// first button need not parse here.
		final DateFormatter formatter1 = new DateFormatter(format1);
		final JFormattedTextField formatField1 = new JFormattedTextField(formatter1);

		final EmptyDateFormat format2 = new EmptyDateFormat();
		// EmptyDateFormat answers null for blank text in parseObject(String) and passes all other
		// text to the default date format.
		final DateFormatter formatter2 = new DateFormatter(format2);
		final JFormattedTextField formatField2 = new JFormattedTextField(formatter2);

		final RelativeDateFormatter format3 = new RelativeDateFormatter();
		// A formatter passed directly is used for display and editing alike.
		final JFormattedTextField rangeField = new JFormattedTextField(format3);

		final RelativeDateFormatter defaultFormat = new RelativeDateFormatter(false,
		true);
		final RelativeDateFormatter displayFormat = new RelativeDateFormatter(true,
		true);
		// The factory has no edit formatter, so while focused the field uses defaultFormat and
		// while unfocused it uses displayFormat; the two differ only in the first constructor
		// argument.
		final DefaultFormatterFactory factory = new DefaultFormatterFactory(defaultFormat, // default Format
				displayFormat // display Format
		);
		final JFormattedTextField mixedFormatField = new JFormattedTextField(factory);

		final EmptyDateFormatter format4 = new EmptyDateFormatter();
		final JFormattedTextField nullField = new JFormattedTextField(format4);

		// Date(0L) is the epoch instant, 1 Jan 1970 00:00 UTC; it is both the formatter's argument
		// and the field's starting value.
		final Date defaultEpoch = new Date(0L);
		final EmptyDateFormatter format5 = new EmptyDateFormatter(defaultEpoch);
		final JFormattedTextField epochField = new JFormattedTextField(format5);
		epochField.setValue(defaultEpoch);

		final DefaultFormatter formatter3 = new RelativeDateFormatter();
		// Committing on every valid edit updates the value, and so the value label, while typing,
		// not only on focus loss or Enter.
		formatter3.setCommitsOnValidEdit(true);
		final JFormattedTextField commitField = new JFormattedTextField(formatter3);

		// createDateField copies the holder's current value into the field and keeps field and
		// holder in step from then on.
		final JFormattedTextField commitField2 = BoundComponents.createDateField(new ValueHolder());

		// Used as common format for all fields.
		final DisplayFormat stringValueFormat = new DisplayFormat(DateFormat.getDateInstance());

		// The list order matches the row order, and the button bar writes into exactly these
		// fields.
		final List<JFormattedTextField> fieldList = new LinkedList<>();

		// appendFieldRow adds the label, field, validity icon and value label, and returns the
		// same field so it can be collected here.
		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[1], dateField, stringValueFormat));
		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[5], dateFormatField, stringValueFormat));
		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[9], nullField, stringValueFormat));
		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[2], epochField, stringValueFormat));
		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[7], formatField1,stringValueFormat));
		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[8], formatField2,stringValueFormat));
		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[6], rangeField, stringValueFormat));
		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[4], mixedFormatField,stringValueFormat));
		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[3], commitField, stringValueFormat));
		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[0], commitField2,stringValueFormat));

		return fieldList;
	}

	// Encoded texts *********************************************************

	private static final String[] strings = {

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

		decodeString(decodeChars("")),

	};

	// Helper Code -----------------------------------

	/*
	 * Converts the encoded String to a char[]; a string shorter than two
	 * chars gets its first char masked.
	 */
	private static char[] decodeChars(final String str) {
		final char[] chars = str.toCharArray();
		// Only a one-char input gets this extra mask before decodeString; longer inputs pass
		// through unchanged.
		if (chars.length == 1) {
			chars[0] ^= 0x1f;

		}
		return chars;
	}

	/*
	 * Decodes the char[] and converts to a String. Is used to obtain the literal
	 * String constants.
	 */
	private static String decodeString(final char[] text) {
		// Each char is XORed in place with one of five values chosen by its index mod 5, so the
		// pattern repeats every five chars.
		for (int i = 0, max = text.length; i < max; i++) {
			text[i] ^= i % 5 == 0 ? 86 : i % 5 == 1 ? 57 : i % 5 == 2 ? 1
					: i % 5 == 3 ? 83 : 31;

		}
		// intern makes equal results share one String instance.
		return new String(text).intern();
	}
}
