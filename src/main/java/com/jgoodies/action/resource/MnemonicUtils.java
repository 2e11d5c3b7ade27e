package com.jgoodies.action.resource;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JLabel;

/**
 * Sets the text and mnemonic of an {@code Action}
 * from a text that may mark the mnemonic with an ampersand.
 */
public final class MnemonicUtils {

	/**
	 * Sets the label property for the given {@code action}.
	 * If the label contains an ampersand, the character 
	 * after the ampersand is used as the action's mnemonic key,
	 * and the ampersand is removed from the label.
	 *
	 * @param action the action to configure
	 * @param label the label that may conditionally contain a mnemonic character
	 */
	public static void setActionText(Action action, String label) {
		setText(action, label);
	}


	  /**
		* Sets the label text and mnemonic of the given <code>target</code>.
		* If it conditionally contains an ampersand, the char after the
		* ampersand is treated as the mnemonic and the ampersand is stripped
		* from the text. A <code>target</code> can be an <code>AbstractButton</code>,
		* a <code>JLabel</code> or Action.
		*
		* @param target  the object which text we configure
		* @param text    the text that may conditionally contain a mnemonic char
		* @throws NullPointerException if the target is {@code null}
		* @throws IllegalStateException if the target is neither an AbstractButton,
		*      JLabel nor Action
		*/
	private static void setText(Object target, String text) {
		if (target == null) {
			throw new NullPointerException(messages[0]);
		}
		int mnemonicIdx = mnemonicIndex(text);
		int mnemonicKey = 0;
		if (mnemonicIdx != -1) {
			mnemonicKey = mnemonicChar(text, mnemonicIdx);
			text = stripMnemonic(text, mnemonicIdx);
		}
		// Applies text and mnemonic key to the given target.
		if (target instanceof AbstractButton) {
			applyButton((AbstractButton) target, text, mnemonicKey, mnemonicIdx);
			return;
		}
		if (target instanceof JLabel) {
			applyLabel((JLabel) target, text, mnemonicKey, mnemonicIdx);
			return;
		}
		if (target instanceof Action) {
			applyAction((Action) target, text, mnemonicKey, mnemonicIdx);
			return;
		}
		throw new IllegalStateException(messages[1]
				+ target.getClass().getName());
	}

	// Set a button's label text and mnemonic key.
	private static void applyButton(AbstractButton button, String text, int mnemonicKey, int mnemonicIndex) {
		button.setText(text);
		button.setMnemonic(mnemonicKey);
		if (mnemonicIndex != -1) {
			button.setDisplayedMnemonicIndex(mnemonicIndex);
		}
	}

	// Set an action's name and mnemonic key.
	private static void applyAction(Action action, String text, int mnemonicKey, int mnemonicIndex) {
		action.putValue(messages[3], text);
		if (mnemonicIndex != -1) {
			action.putValue(messages[4], mnemonicKey);
			action.putValue(messages[2], mnemonicIndex);
		}
	}
	
	private static void applyLabel(JLabel label, String text, int mnemonicKey, int mnemonicIndex) {
		label.setText(text);
		label.setDisplayedMnemonic(mnemonicKey);
		if (mnemonicIndex != -1) {
			label.setDisplayedMnemonicIndex(mnemonicIndex);
		}
	}

	// Returns the index of the first ampersand in the given text.
	// Returns -1 if the text is null or no ampersand can be found
	// or the ampersand is the last character.
	static int mnemonicIndex(String text) {
		return text == null || text.indexOf('&') == text.length() - 1
				 ? -1
				 : text.indexOf('&');
	}
	
	// Returns a copy of the given string with the ampersand
	// that precedes the mnemonic removed; or, if there's no
	// mnemonic, the string is returned unchanged. Note that the
	// mnemonic char can be an ampersand itself.
	private static String stripMnemonic(String text, int mnemonicIndex) {
		return mnemonicIndex == -1
		  ? text
		  : text.substring(0, mnemonicIndex) + text.substring(mnemonicIndex + 1);
	}

	private static int mnemonicChar(String text, int mnemonicIndex) {
		return Character.toUpperCase(text.charAt(mnemonicIndex + 1));
	}
	
	private static char[] toXorChars(String string) {
	char[] chars = string.toCharArray();
	if (chars.length == 1) {
		chars[0] ^= 0x3A;
	}
	return chars;
}

	private static String decodeString(char[] decoded) {
		int len = decoded.length;
		for (int i = 0; i < len; i++) {
			decoded[i] ^= i % 5 == 0 ? 0x62
					: i % 5 == 1 ? 0x78
					: i % 5 == 2 ? 0x30
					: i % 5 == 3 ? 0x32
					: 0x3A;
		}
		return new String(decoded).intern();
	}
	
	private static final String[] messages = {
			decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
      decodeString(toXorChars("")),
	};
}
