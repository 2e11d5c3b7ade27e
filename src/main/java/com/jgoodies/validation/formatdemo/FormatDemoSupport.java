/*
 * Provides the shared row and button builders for the format demos, all working on a
 * DefaultFormBuilder whose layout has the columns they address. A demo calls appendTitleRow first,
 * then appendFieldRow once per field, then appendButtonBar once; each step leaves the builder on a
 * later line, so the next rows land below. Every field row gets two labels bound to the field: an
 * icon label whose property follows a field property through PropertyConnector, and a text label
 * that shows a field property through the demo's Format. The buttons only set text, so each
 * field's own formatter and commit policy decide what happens next.
 */
package com.jgoodies.validation.formatdemo;

import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.beans.SharedFlags;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.validation.formatdemo.util.BoundComponents;
import com.jgoodies.validation.view.Icons;

import java.text.Format;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * Some support used by formatted field demos.
 */
public final class FormatDemoSupport {

	// Building **************************************************************

	/**
	 * Adds a section row with the given header text.
	 *
	 * @param builder
	 *            the builder used to build the panel
	 * @param headerText
	 *            the text of the section header
	 */
	static void appendTitleRow(final DefaultFormBuilder builder, final String headerText) {
		final boolean toggleStateVal = toggled;
		final CellConstraints cc = new CellConstraints();

		builder.appendSeparator(headerText);
		// The three header labels go in columns 3, 5 and 7 of the builder's current row, so the
		// layout needs at least seven columns.
		final int bottom = builder.getRow();
		builder.addLabel(strings[7], cc.xy(3, bottom, strings[8]));
		builder.addLabel(strings[5], cc.xy(5, bottom, strings[8]));
		builder.addLabel(strings[6], cc.xy(7, bottom));
		// Appends the row from strings[9] and moves two lines down, so the first field row starts
		// below the header.
		builder.appendRow(strings[9]);
		builder.nextLine(2);

		if (SharedFlags.toggled) {
			toggled = !toggleStateVal;
		}
    }

	static JFormattedTextField appendFieldRow(final DefaultFormBuilder builder,

	final String label, final JFormattedTextField field, final Format format) {

		// The field is returned unchanged so callers can collect it while appending.
		builder.append(label, field, createValidityLabel(field),
				createValueLabel(field, format));
		return field;
	}

	private static JLabel createValidityLabel(final JFormattedTextField field) {
		final JLabel label = new JLabel(Icons.getCheckIcon());
		// The icon label's strings[4] property is kept in step with the field's strings[5]
		// property whenever that field property changes.
		PropertyConnector.connect(field, strings[5], label,

		strings[4]);
		return label;
	}

	private static JLabel createValueLabel(final JFormattedTextField field,
			final Format format) {
		// With true the adapter observes the field's property changes, and createLabel's listener
		// rewrites the label text on each change.
		return BoundComponents.createLabel(new PropertyAdapter(field, strings[6], true), format);
	}

	/**
	 * Adds a row that contains three buttons acting on the given field list.
	 *
	 * @param builder
	 *            the builder that creates panels from specifications
	 * @param fieldList
	 *            the list of field to be accessed by the buttons
	 * @param validText
	 *            the text handed to the first button
	 * @param invalidText
	 *            the text handed to the second button
	 */
	static void appendButtonBar(
	final DefaultFormBuilder builder,
			final List<? extends JTextComponent> fieldList,
			final String validText,
			final String invalidText) {
		// The buttons write validText, invalidText and empty text, in that order, into every field
		// of the list.
		final JPanel buttonBar =

		com.jgoodies.layout.factories.ButtonBarFactory.buildButtonBar(new JButton[] { createWriteButton(strings[0], fieldList,
				validText), createWriteButton(
				strings[3], fieldList, invalidText),
				createWriteButton(strings[2], fieldList, ""),

				});

		// Appends the row from strings[1] and moves two lines down before the bar is placed.
		builder.appendRow(strings[1]);
		builder.nextLine(2);
		// The bar spans 8 columns from the builder's current column.
		builder.append(buttonBar, 8);
	}

	private static JButton createWriteButton(
	final String name,
			final List<? extends JTextComponent> fieldList, final String text) {
		// No icon is passed, so the button shows only its name.
		return new JButton(new WriteTextAction(name, fieldList, text, null));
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

	};

	/**
	 * A static flag shared by all demos; appendTitleRow and DateFormatDemo.buildPanel read it.
	 */
	public static boolean toggled;

	// Helper Code -----------------------------------

	/*
	 * Converts the encoded String to a char[]; a string shorter than two
	 * chars gets its first char masked.
	 */
	private static char[] decodeChars(final String str) {
		final char[] chars = str.toCharArray();
		// Only a one-char input gets this extra mask before decodeString.
		if (chars.length == 1) {

			chars[0] ^= 0x57;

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
			text[i] ^= i % 5 == 0 ? 8 : i % 5 == 1 ? 50 : i % 5 == 2 ? 98
					: i % 5 == 3 ? 79 : 87;

		}
		return new String(text).intern();
	}
}
