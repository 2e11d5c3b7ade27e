package com.jgoodies.action.resource;

import com.jgoodies.action.ResourceMap;
import com.jgoodies.common.internal.DebugFlags;

import java.util.MissingResourceException;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * Configures an {@code Action} with values from a ResourceMap.
 * The text, descriptions, icons, accelerator and action command
 * are looked up under keys prefixed with the action name.
 */
public final class ActionConfigurer {

	private static ConfigMode mode = ConfigMode.DEFAULT;
	

	public static ConfigMode getMode() {
		return mode;
	}

	/**
	 * Configures the properties of the {@code action}.
	 *
	 * @param action  the action to configure
	 * @param resourceMap  resource values used to configure the action
	 * @param actionName a key prefix naming the action's properties
	 * @throws NullPointerException  if either the action or resourceMap is {@code null}
	 * @throws MissingResourceException  if neither a text nor an icon is defined
	 */
	public static void configure(Action action, ResourceMap resourceMap, String actionName) {
		int count = ActionBase.applyCount;
		
		if (getMode() == ConfigMode.UIF_1_9) {
			UifActionConfigurer.configure(action, resourceMap, actionName);
			return;
		}
		
		String text = lookupString(resourceMap, actionName + messages[11], null);
 		String longDescription = lookupString(resourceMap, actionName + messages[12], null);
		String shortDescription = lookupString(resourceMap, actionName + messages[9], null);
		Icon smallIcon = lookup(resourceMap, actionName + messages[16], Icon.class, null);
		if (smallIcon == null) {
			smallIcon = lookup(resourceMap, actionName + messages[15], Icon.class, null);
		}
		Icon largeIcon = lookup(resourceMap, actionName + messages[5], Icon.class, null);

		KeyStroke accel = lookup(resourceMap, actionName + messages[0], KeyStroke.class, null);
		String actionCommand = lookupString(resourceMap, actionName + messages[2], null);
		
		if (text == null && smallIcon == null && largeIcon == null) {
			// At least a text or an icon must be defined.
			String textKey = actionName + messages[11];
			String iconKey = actionName + messages[16];
			String fullName = resourceMap.getBundleName();
			String message = messages[7] //
					+ fullName + messages[10] + textKey //
					+ messages[14] + iconKey;
			throw new MissingResourceException(message, fullName, textKey);
		}
		MnemonicUtils.setActionText(action, text);
		action.putValue(messages[1], accel);
		action.putValue(messages[8], longDescription);
		action.putValue(messages[6], shortDescription);
		action.putValue(messages[13], smallIcon);
		action.putValue(messages[4], largeIcon);
		action.putValue(messages[3], actionCommand);

		if (DebugFlags.enabled) {
			ActionBase.applyCount = ++count;
		}
	}

	private static <T> T lookup(ResourceMap resourceMap, String propertyKey, Class<T> valueType, T defaultValue) {
		T value;
		try {
			value = resourceMap.getObject(propertyKey, valueType);
		} catch (MissingResourceException e) {
			value = defaultValue;
		}
		return value;
	}

	private static String lookupString(ResourceMap resourceMap, String propertyKey, String defaultValue) {
		return lookup(resourceMap, propertyKey, String.class, defaultValue);
	}
	
    private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x15;
		}
		return chars;
	}

	private static String decodeString(char[] decoded) {
		int len = decoded.length;
		for (int i = 0; i < len; i++) {
			decoded[i] ^= i % 5 == 0 ? 0x32
					: i % 5 == 1 ? 0x25
					: i % 5 == 2 ? 0x59
					: i % 5 == 3 ? 0x1C
					: 0x15;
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
	};

    
}
