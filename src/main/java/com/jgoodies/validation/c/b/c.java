package com.jgoodies.validation.c.b;

import com.jgoodies.b.b.l;
import com.jgoodies.b.b.o;
import com.jgoodies.b.b.t;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.validation.c.e.a_2;
import com.jgoodies.validation.e.k;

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
public final class c {

	// Building **************************************************************

	/**
	 * Adds a section row with the given header text.
	 *
	 * @param builder
	 *            the builder used to build the panel
	 * @param headerText
	 *            the text of the section header
	 */
	static void a(final DefaultFormBuilder builder, final String headerText) {
		final boolean toggleStateVal = a;
		final CellConstraints cc = new CellConstraints();

		builder.d(headerText);
		final int bottom = builder.g();
		builder.b(z[7], cc.xy(3, bottom, z[8]));
		builder.b(z[5], cc.xy(5, bottom, z[8]));
		builder.b(z[6], cc.xy(7, bottom));
		builder.a(z[9]);
		builder.d(2);

		if (l.c_2) {
			a = !toggleStateVal;
		}
    }

	static JFormattedTextField a(final DefaultFormBuilder builder,

	final String key, final JFormattedTextField field, final Format format) {

		builder.a(key, field, a(field),
				a(field, format));
		return field;
	}

	private static JLabel a(final JFormattedTextField field) {
		final JLabel label = new JLabel(k.f());
		t.connect(field, z[5], label,

		z[4]);
		return label;
	}

	private static JLabel a(final JFormattedTextField field,
			final Format format) {
		return a_2.createLabel(new o(field, z[6], true), format);
	}

	/**
	 * Adds a row that contains three buttons acting on the given field list.
	 *
	 * @param builder
	 *            the builder that creates panels from specifications
	 * @param fieldList
	 *            the list of field to be accessed by the buttons
	 * @param dateValidSymbol
	 *            the text handed to the first button
	 * @param invalidText1
	 *            the text handed to the second button
	 */
	static void a(
	final DefaultFormBuilder builder,
			final List<? extends JTextComponent> fieldList,
			final String dateValidSymbol,
			final String invalidText1) {
		final JPanel buttonBar =

		com.jgoodies.layout.factories.ButtonBarFactory.buildButtonBar(new JButton[] { a(z[0], fieldList,
				dateValidSymbol), a(
				z[3], fieldList, invalidText1),
				a(z[2], fieldList, ""),

				});

		builder.a(z[1]);
		builder.d(2);
		builder.a(buttonBar, 8);
	}

	private static JButton a(
	final String string,
			final List<? extends JTextComponent> fieldList, final String text) {
		return new JButton(new h(string, fieldList, text, null));
	}

	// Encoded texts *********************************************************

	private static final String[] z = {

		z(z("")),

		z(z("")),

		z(z("")),

		z(z("")),

		z(z("")),

		z(z("")),

		z(z("")),

		z(z("")),

		z(z("")),

		z(z("")),

	};

	public static boolean a;

	// Helper Code -----------------------------------

	/*
	 * Converts the encoded String to a char[]; a string shorter than two
	 * chars gets its first char masked.
	 */
	private static char[] z(final String str) {
		final char[] chars = str.toCharArray();
		if (chars.length == 1) {

			chars[0] ^= 0x57;

		}
		return chars;
	}

	/*
	 * Decodes the char[] and converts to a String. Is used to obtain the literal
	 * String constants.
	 */
	private static String z(final char[] text) {
		for (int i = 0, max = text.length; i < max; i++) {
			text[i] ^= i % 5 == 0 ? 8 : i % 5 == 1 ? 50 : i % 5 == 2 ? 98
					: i % 5 == 3 ? 79 : 87;

		}
		return new String(text).intern();
	}
}
