package com.jgoodies.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The default action for the dialog buttons. Keeps track
 * of the command and calls the appropriate dialog method.
 */
final class DialogAction extends AbstractAction {

	// Instance Fields ******************************************************
	
	/** The action command to differentiate between different button actions. */
	private final String command;
	
	/** The dialog, that reacts to selected actions.*/
	final BaseDialog dialog;

	// Instance Creation ****************************************************
	
	/**
	 * Constructs a dialog action with the given command and name.
	 * 
	 * @param command action command
	 */
	private DialogAction(BaseDialog owner, String command, String name) {
		super(name);
		dialog = owner;
		this.command = command;
	}

	DialogAction(BaseDialog owner, String command, String name, AccessMarker marker) {
		this(owner, command, name);
	}

	// ActionListener Implementation ****************************************
	
	/**
	 * Performs the action for the registered command.
	 */
	public void actionPerformed(ActionEvent event) {
		boolean layoutFlag = LazyComponent.layoutFlag;
		if( command.equals(encodedStrings[4]) ) {
			dialog.onOk();
			if( !layoutFlag ) return;
		}
		
		if( command.equals(encodedStrings[1]) ) {
			dialog.onApply();
			if( !layoutFlag ) return;
		}
		
		if( command.equals(encodedStrings[5]) ) {
			dialog.onCancel();
			if( !layoutFlag ) return;
		}
		
		if( command.equals(encodedStrings[3]) ) {
			dialog.onDismiss();
			if( !layoutFlag ) return;
		}
		
		if( command.equals(encodedStrings[0]) ) {
			dialog.markCancelled();
			if( !layoutFlag ) return;
		}
		
		throw new IllegalStateException(encodedStrings[2] + command);
	}
	
	
	// Misc *****************************************************************

	/**
	 * Returns this action's string representation.
	 */
	@Override
	public String toString() { 
		return super.toString() + encodedStrings[6] + command;
	}
	
	private static final String[] encodedStrings = { decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")) };

	private static char[] decodeChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1)
			cs[0] ^= 69;
		return cs;
	}

	private static String decodeString(char[] chars) {
		int length = chars.length;
		char[] cs1 = chars;
		for (int i = 0; length > i; i++) {
			char[] cs2 = cs1;
			int i1 = i;
			char c = cs2[i1];
			int i2;
			switch (i % 5) {
			case 0:
				i2 = 127;
				break;
			case 1:
				i2 = 82;
				break;
			case 2:
				i2 = 108;
				break;
			case 3:
				i2 = 11;
				break;
			default:
				i2 = 69;
				break;
			}
			cs2[i1] = (char) (c ^ i2);
		}
		return new String(cs1).intern();
	}
}
