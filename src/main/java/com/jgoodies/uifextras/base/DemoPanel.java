/*
 * Shows the diagnostic properties reported by SystemInfo in a TitledPanel, passing two strings
 * from a static table that is built once at class load by the two char helpers below.
 */
package com.jgoodies.uifextras.base;

import com.jgoodies.window.SystemInfo;
import com.jgoodies.uifextras.panel.TitledPanel;

public final class DemoPanel extends TitledPanel {

    private static final String[] strings =
    { decodeString(decodeChars("")), decodeString(decodeChars("")) };

    // Instance creation ****************************************************

    public DemoPanel() {
        // The array passes entry 1 before entry 0, so the superclass gets the table in reverse
        // order.
        super(SystemInfo.getDiagnosticProperties(), new String[] {
            strings[1],
            strings[0],
        });
    }

    // Overriding ***********************************************************

    @Override protected int defaultIndex() {
        return 0;
    }

	/**
	 * Returns the input's chars; a one-character input also gets one extra XOR with a fixed key
	 * before decodeString runs.
	 */
	private static char[] decodeChars(String s) {
		char[] chr = s.toCharArray();
		if (chr.length == 1) {
			chr[0] ^= '^';
		}
		return chr;
	}

	private static String decodeString(char[] chr) {
		char[] chars = chr;
		// Each char is XORed with one of five key chars chosen by index mod 5; for example, index
		// 7 uses the case 2 key. Running the same pass twice restores the input.
		for (int length = chars.length, index = 0; length > index; index++) {
			switch (index % 5) {
				case 0: chars[index] ^= '&'; break;
				case 1: chars[index] ^= 'o'; break;
				case 2: chars[index] ^= 'h'; break;
				case 3: chars[index] ^= '$'; break;
				default: chars[index] ^= '^';
			}
		}
		// Interning returns the pooled instance, so equal results share one String.
		return new String(chars).intern();
	}
}
