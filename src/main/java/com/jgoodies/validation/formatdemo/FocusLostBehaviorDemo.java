/*
 * Shows how a formatted integer field behaves when it loses focus under each JFormattedTextField
 * focus-lost policy, plus one field that commits and is guarded by an input verifier. buildPanel
 * adds a header, then appendFields makes one row per policy through appendField, which pairs
 * createField's field with getBehaviorName's label. Last comes a button bar that writes
 * strings[2], strings[5] or empty text into all five fields. The code 16 is used beside Swing's
 * constants: createField maps it to COMMIT plus a FormatterVerifier, and getBehaviorName gives it
 * its own label.
 */
package com.jgoodies.validation.formatdemo;

import com.jgoodies.validation.formatdemo.util.AbstractDemo;
import com.jgoodies.validation.formatdemo.util.FocusPolicies;

import java.text.NumberFormat;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

/**
 * Demonstrates the behavior of formatted integer fields.
 */
public final class FocusLostBehaviorDemo extends AbstractDemo {

	// Launching ***********************************************************

	/**
	 * Launches this demo.
	 */
	public static void main( final String[] args) {
		// The demo is built on the event dispatch thread after main returns.
		launch(FocusLostBehaviorDemo.class, args);
	}

	@Override
	protected void start(final String[] args) {
		final JFrame frame = createFrame(

		strings[0]

		);
		// Added before showFrame so that pack sizes the frame to this panel.
		frame.add(buildPanel());
		showFrame(frame);
	}

	// Building ************************************************************

	/**
	 * Builds and answers the demo's content panel.
	 *
	 * @return the constructed content panel
	 */
	public JComponent buildPanel() {
		final com.jgoodies.forms.layout.FormLayout layout = new com.jgoodies.forms.layout.FormLayout(strings[4]

		);
		final com.jgoodies.forms.builder.DefaultFormBuilder builder =

		new com.jgoodies.forms.builder.DefaultFormBuilder(layout);
		builder.setDefaultDialogBorder();
		// Tab follows layout order, so tabbing out of each field in turn triggers that field's
		// focus-lost policy.
		builder.getPanel().setFocusTraversalPolicy(FocusPolicies.LAYOUT_ORDER);

		FormatDemoSupport.appendTitleRow(builder, strings[3]

		);
		// appendFields runs before the button bar is appended, so the fields' rows sit above it.
		FormatDemoSupport.appendButtonBar(builder, appendFields(builder), strings[2],
				strings[5]

		);

		return builder.getPanel();
	}

	private List<JTextComponent> appendFields( final com.jgoodies.forms.builder.DefaultFormBuilder builder) {
		final List<JTextComponent> result = new LinkedList<>();

		// The order of these calls fixes the row order and the order in which the buttons write
		// into the fields.
		result.add(appendField(builder, JFormattedTextField.COMMIT));
		result.add(appendField(builder,
		JFormattedTextField.COMMIT_OR_REVERT));
		// 16 selects a field that uses an input verifier
		result.add(appendField(builder,
				16));

		// Adds the row from strings[1] and moves two lines down, so the PERSIST and REVERT fields
		// start below it, apart from the first three.
		builder.appendRow(strings[1]);
		builder.nextLine(2);

		result.add(appendField(builder,
				JFormattedTextField.PERSIST));
		result.add(appendField(builder,
				JFormattedTextField.REVERT));

		return result;
	}

	/**
	 * Creates and answers a labeled numeric field with the given focus lost
	 * behavior.
	 * Uses the builder to add the row.
	 *
	 * @param builder
	 *            the panel builder used to compose the UI
	 * @param focusLostBehavior
	 *            one of the JFormattedTextField focus lost constants, or 16
	 *            for a field that uses an input verifier
	 * @return the newly created labeled numeric field
	 */
	private JTextComponent appendField( final com.jgoodies.forms.builder.DefaultFormBuilder builder,
			final int focusLostBehavior) {
		// The value label uses an integer format, so a committed 42 shows as 42.
		return FormatDemoSupport.appendFieldRow(builder, getBehaviorName(focusLostBehavior),
				createField(focusLostBehavior),
				NumberFormat.getIntegerInstance());
	}

	/**
	 * Creates and answers a numeric field that uses the given focus lost
	 * behavior.
	 *
	 * @param focusLostBehavior
	 *            one of the JFormattedTextField focus lost constants, or 16
	 *            for a field that commits and uses an input verifier
	 * @return the created numeric field
	 * @see #appendField(com.jgoodies.forms.builder.DefaultFormBuilder, int)
	 */
	private JFormattedTextField createField(
			final int focusLostBehavior) {
		final Integer defaultValue = 42;
		// 16 is not one of Swing's constants (COMMIT 0, COMMIT_OR_REVERT 1, REVERT 2, PERSIST 3),
		// and setFocusLostBehavior rejects unknown values with IllegalArgumentException, so it is
		// mapped to COMMIT below.
		final boolean useVerifier = focusLostBehavior == 16;
		// An Integer value makes the field choose a number formatter for it; every field starts at
		// 42.
		final JFormattedTextField field = new JFormattedTextField(defaultValue);
		field
				.setFocusLostBehavior(useVerifier ? JFormattedTextField.COMMIT
						: focusLostBehavior);
		if (useVerifier) {
			// The verifier keeps focus in the field while its text does not parse, whereas plain
			// COMMIT lets focus leave with the bad text still shown.
			field.setInputVerifier(new FormatterVerifier());
		}
		return field;
	}

	private String getBehaviorName(

	final int focusLostBehavior) {
		// Any code not listed falls to strings[10], so callers never get null.
		switch (focusLostBehavior) {
		case JFormattedTextField.COMMIT:
			return strings[8];
		case JFormattedTextField.COMMIT_OR_REVERT:
			return strings[9];
		case 16:
			return strings[11];
		case JFormattedTextField.PERSIST:
			return strings[7];
		case JFormattedTextField.REVERT:
			return strings[6];
		default:
			return strings[10];
		}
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

			chars[0] ^= 0x2c;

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
			text[i] ^= i % 5 == 0 ? 95 : i % 5 == 1 ? 59 : i % 5 == 2 ? 124
					: i % 5 == 3 ? 9 : 44;

		}
		return new String(text).intern();
	}
}
