/*
 * Computes boolean platform flags once, at class load, from a system property read through
 * getSystemProperty. Each flag compares that value with a prefix built by decodeString; the first
 * two ignore case, the rest match case exactly. A missing property gives null, and both matching
 * helpers return false for null, so every flag is then false.
 */
package com.jgoodies.action.resource;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * Provides flags about the currently running platform
 * derived from a system property.
 */
public final class Platform {

	/**
	 * Declared before osName because static fields initialize in text order, and getSystemProperty
	 * reads this prefix when the property read is denied.
	 */
	private static final String warningPrefix = 
			decodeString(toXorChars("")) 
			;

	private static final String osName = getSystemProperty(decodeString(toXorChars("")));

	
    public static final boolean isMacOs = startsWithIgnoreCase(osName, decodeString(toXorChars("")));

	public static final boolean isWindowsOs = startsWithIgnoreCase(osName, decodeString(toXorChars("")));

	public static final boolean isLinuxOs = startsWith(osName, decodeString(toXorChars("")));

	public static final boolean isSolarisOs = startsWith(osName, decodeString(toXorChars("")));

	public static final boolean isJavaPlatformOne = startsWith(osName, decodeString(toXorChars("")));

	public static final boolean isJavaPlatformTwo = startsWith(osName, decodeString(toXorChars("")));

	
	// Utility code

	private Platform() {
		// Suppresses instantiation.
	}

	
	private static String getSystemProperty(String key) {
		try {
			return System.getProperty(key);
		} catch (SecurityException e) {
			// A SecurityException is logged as a warning and replaced by an empty result, so class
			// loading still completes.
			Logger.getLogger(Platform.class.getName())
					.warning(warningPrefix + key + "");
			return "";
		}
	}

	private static boolean startsWith(String str, String prefix) {
		return str != null && str.startsWith(prefix);
	}
	
	/**
	 * Both sides are upper-cased with Locale.ENGLISH so the match does not depend on the default
	 * locale; a null str gives false.
	 */
	private static boolean startsWithIgnoreCase(String str, String prefix) {
		return str != null
				&& str.toUpperCase(Locale.ENGLISH).startsWith(
						prefix.toUpperCase(Locale.ENGLISH));
	}

	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x45;
		}
		return chars;
	}

	/**
	 * XORs each char in place with one of five key values picked by its index modulo 5, then
	 * interns the string.
	 */
	private static String decodeString(char[] decoded) {
		int len = decoded.length;
		for (int i = 0; i < len; i++) {
			decoded[i] ^= i % 5 == 0 ? 0x3E
					: i % 5 == 1 ? 0x6D
					: i % 5 == 2 ? 0x30
					: i % 5 == 3 ? 0x34
					: 0x45;
		}
		return new String(decoded).intern();
	}

}
