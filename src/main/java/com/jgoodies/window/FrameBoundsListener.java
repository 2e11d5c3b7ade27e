/*
 * Saves a frame's bounds and state to the application's preferences as the frame changes. The
 * constructor wraps a fresh value holder in a delayed value model and hangs a change handler on
 * that wrapper; moves write the frame bounds into the holder, so the save runs through that
 * handler, while resizes first enforce a minimum size and then store bounds and state at once.
 * saveBoundsOf is the static entry into the private save.
 */
package com.jgoodies.window;

import com.jgoodies.action.Application;
import com.jgoodies.common.value.DelayedValueModel;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

/**
 * Listens on frame bounds changes and stores the bounds in prefs.
 */
public final class FrameBoundsListener extends ComponentAdapter {

	private final Window   frame;
	/**
	 * The plain holder that moves write to, not the delayed wrapper built around it in
	 * installBoundsModel.
	 */
	private ValueModel boundsModel;


	public FrameBoundsListener(JFrame frame) {
		this.frame = frame;
		installBoundsModel();
	}


	private void installBoundsModel() {
		boundsModel = new ValueHolder();
		// The handler listens on this 50 ms delayed wrapper, not on boundsModel itself.
		DelayedValueModel delayed = new DelayedValueModel(boundsModel, 50, true);
		delayed.addValueChangeListener(new BoundsChangeHandler(this, null));
	}



	// Event Handling ******************************************************

	@Override
	public void componentMoved(ComponentEvent e) {
		if (frame instanceof JFrame) {
			boundsModel.setValue(frame.getBounds());
        }
	}


	@Override
	public void componentResized(ComponentEvent e) {
		// Ensure that the minimum size is enforced
		final Dimension minimum = WindowPrefs.getMinimumSize(frame);
		// Only grows the frame. With a 400x300 minimum and a 350x320 frame this sets 400x320.
		if (minimum != null) {
			int w = Math.max(minimum.width, frame.getWidth());
			int h = Math.max(minimum.height, frame.getHeight());
			frame.setSize(w, h);
		}
		
		if (frame instanceof JFrame) {
			JFrame jFrame = (JFrame) frame;
			Application app  = Application.getInstance();
			Preferences prefs = app.getContext().getPreferences();
			WindowPrefs.storeBounds(prefs, jFrame);
			WindowPrefs.storeState(prefs, jFrame);
		}
	}


	private void saveBounds() {
		if (frame instanceof JFrame) {
			JFrame jFrame = (JFrame) frame;
			Application app = Application.getInstance();
			Preferences prefs = app.getContext().getPreferences();
			WindowPrefs.storeBounds(prefs, jFrame);
			WindowPrefs.storeState(prefs, jFrame);
		}
	}


	/**
	 * Lets other classes in this package save the bounds without the private method being widened.
	 */
	static void saveBoundsOf(FrameBoundsListener listener) {
		listener.saveBounds();
	}
	
}
