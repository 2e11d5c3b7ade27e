/*
 * Fills an Action's properties from a ResourceMap, under keys formed from the action name plus a
 * fixed suffix per property; ActionConfigurer delegates here in UIF_1_9 mode. configure reads each
 * value through lookupString or lookupWithSuffix, which fall back to a default on
 * MissingResourceException. It splits the text's ampersand mnemonic with
 * MnemonicUtils.mnemonicIndex, parses the accelerator through keyStroke, and throws if neither
 * text nor small icon is found. The static initializer chooses uifSuffix from SystemInfo flags.
 */
package com.jgoodies.action.resource;

import com.jgoodies.action.ResourceMap;
import com.jgoodies.window.SystemInfo;

import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * Configures an {@code Action} with values from a ResourceMap.
 * This implementation is used in the UIF 1.9 configuration mode.
 */
public final class UifActionConfigurer {

	public static void configure(
			Action action,
			ResourceMap resourceMap,
			String actionName) {
		// The text may mark its mnemonic with an ampersand.
		String mnemonicText	 = lookupString(
				resourceMap, 
				actionName + messages[9],
				null);
		Integer mnemonicIndex = null;
		String text = null;
		Integer mnemonicChar = null;
		if (mnemonicText != null) {
			// Example: "Save &As" gives index 5, text "Save As" and mnemonic char 'A' (65).
			// Without an ampersand the index is -1, the text is kept as is and mnemonicChar is
			// null.
			mnemonicIndex = MnemonicUtils.mnemonicIndex(mnemonicText);
			text = stripMnemonic(mnemonicText, mnemonicIndex);
			mnemonicChar = mnemonicChar(mnemonicText, mnemonicIndex);
		}
		
		
		String shortDescription = lookupString(
      		resourceMap,
      		actionName + messages[15],
      		null);
		
		String toolTipText = lookupString(
				resourceMap,
				actionName + messages[7],
				null);
		
		Icon smallIcon 
				= lookupWithSuffix(resourceMap, actionName + messages[12], Icon.class, null);
		// The large icon defaults to the small icon, so an action with only a small icon gets it
		// in both slots.
		Icon largeIcon 
				= lookupWithSuffix(resourceMap, actionName + messages[13], Icon.class, smallIcon);
		
		
		// An absent accelerator key yields null; an unparseable one is logged and also yields
		// null, so neither case aborts configuration.
		KeyStroke accel = 
				keyStroke( 
						actionName,
						lookupString(
								resourceMap, 
								actionName + messages[19],
								null));

		
		// Only text or a small icon pass this check; a large icon alone still throws, and the
		// exception names the bundle and the expected text key.
		if (text == null && smallIcon == null) {
			// At least a text or an icon must be defined.
			String textKey = actionName + messages[9];
			String iconKey = actionName + messages[12];
			String fullName = resourceMap.getBundleName();
	        String message = messages[11]
	                + fullName     + messages[5]
	                + textKey      + messages[16]
	                + iconKey;
	        throw new MissingResourceException(message, fullName, textKey);
		}
		action.putValue(messages[8], text);
		action.putValue(messages[10], shortDescription);
		action.putValue(messages[18], toolTipText);
		action.putValue(messages[17], smallIcon);
		action.putValue(messages[4], largeIcon);
		action.putValue(messages[14], accel);
		// Stored as computed: null when no text was found, -1 when the text has no usable
		// ampersand.
		action.putValue(messages[3], mnemonicIndex);
		// The mnemonic key is only written when a marked char exists; otherwise any value already
		// on the action stays.
		if (mnemonicChar != null) {
			action.putValue(messages[6], mnemonicChar);
		}
	}
	
	private static String stripMnemonic(String text, int index) {
		return index == -1
				? text
				: text.substring(0, index) + text.substring(index + 1);
	}

	/**
	 * Upper-cases the char after the ampersand, so "&open" gives 'O' (79); index + 1 is in range
	 * because mnemonicIndex returns -1 when the ampersand is last.
	 */
	private static Integer mnemonicChar(String text, int index) {
		return index == -1 
				? null
				: Integer.valueOf(Character.toUpperCase(text.charAt(index + 1)));
	}

    /**
     * Returns a keystroke prepared from the specified string.
     * Logs a warning if it can't be created.
     */
    private static KeyStroke keyStroke(
    		String actionName,
    		String acceleratorText) {
        if (acceleratorText == null) {
        	return null;
        }
        // KeyStroke.getKeyStroke(String) returns null for text it cannot parse; "ctrl O", for
        // example, parses.
        KeyStroke accelerator = KeyStroke.getKeyStroke(acceleratorText);
        if (accelerator == null) {
            Logger logger = Logger.getLogger(messages[0]);
            String message = messages[2]	//
                    + actionName         	//
                    + messages[1]			 //
                    + acceleratorText;
            logger.warning(message);
        }
        return accelerator;
    }

	
	private static String lookupString(ResourceMap resourceMap, String propertyKey, String defaultValue) {
		return lookupWithSuffix(resourceMap, propertyKey, String.class, defaultValue);
	}
	
	/**
	 * With useUifSuffix set, the suffixed key is tried first, then the plain key, then the
	 * default; otherwise only the plain key is read.
	 */
	private static <T> T lookupWithSuffix(ResourceMap resourceMap, String propertyKey, Class<T> valueType, T defaultValue) {
		if (!useUifSuffix) {
			return lookup(resourceMap, propertyKey, valueType, defaultValue);
		}
		T value;
		try {
			value = resourceMap.getObject(propertyKey + uifSuffix, valueType);
		} catch (MissingResourceException orig) {
			value = lookup(resourceMap, propertyKey, valueType, defaultValue);
		}
		return value;
	}

	/**
	 * Only MissingResourceException is turned into defaultValue; other exceptions from getObject
	 * propagate to configure.
	 */
	private static <T> T lookup(ResourceMap resourceMap, String propertyKey, Class<T> valueType, T defaultValue) {
		T value;
		try {
			value = resourceMap.getObject(propertyKey, valueType);
		} catch (MissingResourceException e) {
			value = defaultValue;
		}
		return value;
	}
	
	
	/**
	 * Set by the static initializer; lookupWithSuffix appends uifSuffix only while this is true.
	 */
	private static boolean useUifSuffix;
	
	// Platform specific key suffix.
	private static String uifSuffix;
	
	static {
		useUifSuffix = false;
		// The first matching SystemInfo flag decides, so if isWindowsNt and isWindows both hold,
		// the first branch wins; with no match uifSuffix stays null.
		if (SystemInfo.isWindowsNt) {
			uifSuffix = decodeString(toXorChars(""));
		} else if (SystemInfo.isMacOs) {
			uifSuffix = decodeString(toXorChars(""));
		} else if (SystemInfo.isWindows) {
			uifSuffix = decodeString(toXorChars(""));
		} else if (SystemInfo.isLinux) {
			uifSuffix = decodeString(toXorChars(""));
		}
	}
	
	
	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x2A;
		}
		return chars;
	}

	/**
	 * XORs each char in place with one of five key values chosen by its index modulo 5, then
	 * interns the result.
	 */
	private static String decodeString(char[] decoded) {
		int len = decoded.length;
		for (int i = 0; i < len; i++) {
			decoded[i] ^= i % 5 == 0 ? 0x5B
					: i % 5 == 1 ? 0x16
					: i % 5 == 2 ? 0x6B
					: i % 5 == 3 ? 0x22
					: 0x2A;
		}
		return new String(decoded).intern();
	}

    private static final String[] messages = {
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
	    decodeString(toXorChars("")),
    };

    
}
