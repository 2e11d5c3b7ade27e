/*
 * Writes a frame's bounds and extended state as int preferences under keys made of the frame's
 * name plus a suffix, so a frame named "main" uses "main.x", "main.width" and
 * "main.extendedState". Bounds and state are written by separate calls, and bounds only while the
 * frame is in the normal state.
 */
package com.jgoodies.window;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

/**
 * Stores a frame's bounds and state in the preferences
 * under keys prefixed by the frame's name.
 *
 * @see com.jgoodies.dialog.window.FrameSupport
 */
public final class WindowPrefs {

    public static final String KEY_X      = ".x";
    public static final String KEY_Y      = ".y";
    public static final String KEY_WIDTH  = ".width";
    public static final String KEY_HEIGHT = ".height";
    public static final String KEY_STATE  = ".extendedState";

    private WindowPrefs() {
    }

    /**
     * Returns the window's minimum size if one has been set, otherwise <code>null</code>.
     */
    public static Dimension getMinimumSize(Window window) {
        // isMinimumSizeSet separates an explicitly set minimum from the computed one that
        // getMinimumSize would otherwise return.
        return window.isMinimumSizeSet() ? window.getMinimumSize() : null;
    }

    /**
     * Stores the frame's bounds, unless the frame is maximized or iconified.
     */
    public static void storeBounds(Preferences prefs, JFrame frame) {
        // Any state other than NORMAL, such as maximized or iconified, returns before writing, so
        // bounds stored earlier stay as they were.
        if (frame.getExtendedState() != Frame.NORMAL) return;
        // A frame without a name gives keys such as "null.x", because string concatenation prints
        // null as "null".
        String name = frame.getName();
        Rectangle bounds = frame.getBounds();
        prefs.putInt(name + KEY_X, bounds.x);
        prefs.putInt(name + KEY_Y, bounds.y);
        prefs.putInt(name + KEY_WIDTH, bounds.width);
        prefs.putInt(name + KEY_HEIGHT, bounds.height);
    }

    public static void storeState(Preferences prefs, JFrame frame) {
        prefs.putInt(frame.getName() + KEY_STATE, frame.getExtendedState());
    }
}
