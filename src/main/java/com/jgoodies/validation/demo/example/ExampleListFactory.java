/*
 * Builds the demo's ten examples in a fixed order. Each is an ExampleItem pairing a name and a
 * description from a XOR-masked table with a new builder instance. ValidationDemo.initActions
 * selects the first entry at index 0. On entry it samples ExampleItem.toggled, which the item
 * constructors may invert, and on exit it flips SharedFlags.toggled if that sample was set.
 */
package com.jgoodies.validation.demo.example;

import com.jgoodies.binding.beans.SharedFlags;
import com.jgoodies.validation.c.a.g;
import com.jgoodies.validation.c.a.h;
import com.jgoodies.validation.c.a.i;
import com.jgoodies.validation.c.a.j;
import com.jgoodies.validation.c.a.k;
import com.jgoodies.validation.c.a.l;
import com.jgoodies.validation.formatdemo.DateFormatDemo;
import com.jgoodies.validation.formatdemo.FocusLostBehaviorDemo;
import com.jgoodies.validation.formatdemo.NumberFormatDemo;

import java.util.ArrayList;
import java.util.List;

public final class ExampleListFactory {

    /**
     * Each call returns a new ArrayList with new builder objects, so no instances are shared
     * across calls.
     */
    public static List<ExampleItem> createExampleList() {
        // Read before any item is built, because each ExampleItem constructor may invert it.
        boolean toggledBefore = ExampleItem.toggled;
        List<ExampleItem> examples = new ArrayList<ExampleItem>();

        // Names and descriptions are paired by scattered indices, here 5 and 15; each of the
        // twenty indices 0 to 19 is used exactly once.
        examples.add(new ExampleItem(encodedStrings[5], encodedStrings[15], new l()));
        examples.add(new ExampleItem(encodedStrings[13], encodedStrings[4], new k()));
        examples.add(new ExampleItem(encodedStrings[10], encodedStrings[8], new i()));
        examples.add(new ExampleItem(encodedStrings[16], encodedStrings[17], new g()));
        examples.add(new ExampleItem(encodedStrings[1], encodedStrings[9], new j()));
        examples.add(new ExampleItem(encodedStrings[3], encodedStrings[6], new h()));
        examples.add(new ExampleItem(encodedStrings[18], encodedStrings[2], new NumberFormatDemo()));
        examples.add(new ExampleItem(encodedStrings[7], encodedStrings[19], new DateFormatDemo()));
        examples.add(new ExampleItem(encodedStrings[11], encodedStrings[0], new FocusLostBehaviorDemo()));
        // Fully qualified because the simple name j is already imported from the c.a package.
        examples.add(new ExampleItem(encodedStrings[14], encodedStrings[12], new com.jgoodies.validation.c.c.j()));
        // Flips the shared flag when the example flag was set on entry
        if (toggledBefore) {
            SharedFlags.toggled = !SharedFlags.toggled;
        }
        return examples;
    }


    /**
     * Twenty entries, built during class initialisation before createExampleList can run.
     */
    private static final String[] encodedStrings = new String[] {

        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),
        decodeXorString(toXorChars("")),

    };
    
    
	// Decodes the XOR-masked string constants
	private static char[] toXorChars(String string) {
		char[] pwd = string.toCharArray();
		if (pwd.length == 1) {
			// 0x50 is 80; only one-character inputs get this extra XOR.
			pwd[0] ^= 0x50;
		}
		return pwd;
	}
	
	/**
	 * Keys cycle by index mod 5 through 103, 123, 94, 1, 80. For example, index 9 gives 9 % 5 = 4,
	 * so key 80. A single char nets 80 ^ 103 = 55.
	 */
	private static String decodeXorString(char[] pwd) {
		char[] enc = pwd;
		for (int i = 0, n = enc.length; i < n; i++) {
			{
				char key;
				switch (i % 5) {
				case 0:
					key = 103;
					break;
				case 1:
					key = 123;
					break;
				case 2:
					key = 94;
					break;
				case 3:
					key = 1;
					break;
				default:
					key = 80;
					break;
				}
				enc[i] ^= key;
			}
		}
		return new String(enc).intern();
	}
}
