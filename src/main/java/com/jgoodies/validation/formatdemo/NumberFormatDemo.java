/*
 * Builds a window of number fields, each backed by a different Swing number format or formatter
 * setup, so that parsing, padding, currency display, empty text and value classes can be compared.
 * The launch and build order matches the date demo: launch calls start on the event dispatch
 * thread, and buildPanel adds a header, appendFields' rows and then a button bar that writes
 * strings[12], strings[11] or empty text into every field. Each row's value label uses a
 * DisplayFormat; for the Long field and the Integer-class field that format also appends the
 * value's class name, which shows what type a commit produced.
 */
package com.jgoodies.validation.formatdemo;

import com.jgoodies.validation.formatdemo.format.DisplayFormat;
import com.jgoodies.validation.formatdemo.formatter.CurrencyFormatter;
import com.jgoodies.validation.formatdemo.util.AbstractDemo;
import com.jgoodies.validation.formatdemo.util.FocusPolicies;
import com.jgoodies.validation.formatter.EmptyNumberFormatter;

import java.text.NumberFormat;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

/**
 * Demonstrates usage of various {@link javax.swing.text.JFormattedTextField
 * JFormattedTextField} number formats.
 */
public final class NumberFormatDemo extends AbstractDemo {

	// Launching ***********************************************************

	/**
	 * Launches this demo.
	 */
	public static void main( final String[] args) {
		// The demo is built on the event dispatch thread after main returns.
		launch(NumberFormatDemo.class, args);
	}

	@Override
	protected void start(final String[] args) {
		final JFrame frame = createFrame(

		strings[13]

		);
		// Added before showFrame so that pack sizes the frame to this panel.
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
		final com.jgoodies.forms.layout.FormLayout layout = new com.jgoodies.forms.layout.FormLayout(strings[9]

		);
		final com.jgoodies.forms.builder.DefaultFormBuilder builder =

		new com.jgoodies.forms.builder.DefaultFormBuilder(layout);
		builder.setDefaultDialogBorder();
		// Tab follows layout order, so leaving each field triggers its focus-lost commit in
		// sequence.
		builder.getPanel().setFocusTraversalPolicy(FocusPolicies.LAYOUT_ORDER);

		FormatDemoSupport.appendTitleRow(builder, strings[10]

		);

		// appendFields runs before the button bar is appended, so the fields' rows sit above it.
		FormatDemoSupport.appendButtonBar(builder, appendFields(builder), strings[12],
				strings[11]

		);

		return builder.getPanel();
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

		// A Long value makes the field choose a number formatter from the value's class, and its
		// label shows, for example, "42 (Long)".
		final JFormattedTextField longField = new JFormattedTextField(Long.valueOf(42));

		// With only a NumberFormat, the committed value is whatever NumberFormat.parse returns,
		// which is a Long for whole numbers in range and otherwise a Double.
		final JFormattedTextField integerField = new JFormattedTextField(NumberFormat.getIntegerInstance());

		final NumberFormat format1 = NumberFormat.getIntegerInstance();
		// At least three integer digits are shown, so 7 is displayed as 007.
		format1.setMinimumIntegerDigits(3);
		final NumberFormatter formatter1 = new NumberFormatter(format1);
		final JFormattedTextField formatField1 = new JFormattedTextField(formatter1);

		final CurrencyFormatter format2 = new CurrencyFormatter();
		// The field shows and reads amounts in the default locale's currency format, so a bare
		// number without that format's symbols need not parse.
		final JFormattedTextField formatField2 = new JFormattedTextField(format2);

		final NumberFormatter format3a = new NumberFormatter();
		final CurrencyFormatter format3b = new CurrencyFormatter();
		// The factory has no edit formatter, so plain NumberFormatter is used while editing and
		// CurrencyFormatter while the field is unfocused.
		final DefaultFormatterFactory factory = new DefaultFormatterFactory(format3a, format3b);
		final JFormattedTextField mixedFormatField = new JFormattedTextField(factory);

		final EmptyNumberFormatter format4 = new EmptyNumberFormatter();
		final JFormattedTextField nullField = new JFormattedTextField(format4);

		final Integer defaultMinValue = -1;
		// -1 is both the formatter's argument and the field's starting value.
		final EmptyNumberFormatter format5 = new EmptyNumberFormatter(defaultMinValue);
		final JFormattedTextField minValueField = new JFormattedTextField(format5);
		minValueField.setValue(defaultMinValue);

		final DefaultFormatter formatter3 = new NumberFormatter();
		// Committing on every valid edit updates the value label while typing.
		formatter3.setCommitsOnValidEdit(true);
		final JFormattedTextField commitField = new JFormattedTextField(formatter3);

		final NumberFormatter formatter4 = new NumberFormatter();
		// Setting the value class to Integer makes the formatter return Integer values, so the
		// label shows, for example, "42 (Integer)".
		formatter4.setValueClass(Integer.class);
		final JFormattedTextField integerField2 = new JFormattedTextField(formatter4);

		final DisplayFormat numberValueFormat =
		new DisplayFormat(NumberFormat.getIntegerInstance());
		// The second argument turns on the class-name suffix, used only for the Long and
		// Integer-class rows.
		final DisplayFormat integerValueFormat =
		new DisplayFormat(NumberFormat.getIntegerInstance(), true);

		// The list order matches the row order, and the button bar writes into exactly these
		// fields.
		final List<JFormattedTextField> fieldList = new LinkedList<>();

		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[2], longField, integerValueFormat));

		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[4], integerField, numberValueFormat));

		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[8], nullField, numberValueFormat));

		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[6], minValueField, numberValueFormat));

		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[7],formatField1, numberValueFormat));

		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[1], formatField2,numberValueFormat));

		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[3], mixedFormatField,numberValueFormat));

		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[5], commitField,numberValueFormat));

		fieldList.add(FormatDemoSupport.appendFieldRow( builder, strings[0], integerField2,integerValueFormat));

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
		// Only a one-char input gets this extra mask before decodeString.
		if (chars.length == 1) {

			chars[0] ^= 0x6a;

		}
		return chars;
	}

	/*
	 * Decodes the char[] and converts to a String. Is used to obtain the literal
	 * String constants.
	 */
	private static String decodeString(final char[] text) {
		// Each char is XORed in place with one of five values chosen by its index mod 5, and the
		// result is interned.
		for (int i = 0, max = text.length; i < max; i++) {
			text[i] ^= i % 5 == 0 ? 80 : i % 5 == 1 ? 10 : i % 5 == 2 ? 101
					: i % 5 == 3 ? 119 : 106;

		}
		return new String(text).intern();
	}
}
