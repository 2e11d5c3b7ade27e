package com.jgoodies.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * This listener forwards window closing requests to the dialog.
 * 
 */
final class DialogCloseListener extends WindowAdapter {

	
	// Instance Fields ******************************************************

	/** The dialog that is notified when the window is closing. */
	final BaseDialog dialog;
	
	
	// Instance Creation ****************************************************

	/**
	 * Constructs a close listener for the specified dialog.
	 */
	private DialogCloseListener(BaseDialog dialog) {
		this.dialog = dialog;
	}

	DialogCloseListener(BaseDialog dialog, AccessMarker marker) {
		this(dialog);
	}
	

	// Window Events ********************************************************

	/**
	 * Forwards the closing request to the dialog.
	 */
	@Override
	public void windowClosing(WindowEvent event) {
		dialog.onWindowClosing();
	}

}
