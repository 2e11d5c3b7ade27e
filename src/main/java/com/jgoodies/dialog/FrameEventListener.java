package com.jgoodies.dialog;

import com.jgoodies.action.VetoListener;

import java.util.EventObject;

/**
 * The default <code>VetoListener</code> for the frame's exit actions.
 */
final class FrameEventListener implements VetoListener {


	// Instance Creation ****************************************************

	/**
	 * Constructs a frame's exit vetoable listener on the specified frame.
	 * 
	 * @param frame
	 *            the frame to notify on exit.
	 */
	private FrameEventListener(BaseFrame frame) {
		owner = frame;
	}

	FrameEventListener(BaseFrame frame, SecondAccessMarker marker) {
		this(frame);
	}

	// Interface VetoListener **************************************************

	public boolean isVetoed(EventObject event) {
		return false;
	}

	public void fire() {
		owner.onExit();
	}


	// Instance Fields *******************************************************

	/** The frame to notify on exit. */
	final BaseFrame owner;

}
