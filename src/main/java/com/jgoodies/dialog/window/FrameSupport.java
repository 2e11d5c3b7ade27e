/*
 * Static helpers set a JFrame's icon list and restore its bounds and extended state from a
 * Preferences node. Every key is the frame's name followed by a WindowPrefs key suffix. The frame
 * must therefore carry the same name it had when the values were stored.
 */
package com.jgoodies.dialog.window;

import static com.jgoodies.window.WindowPrefs.*;

import java.awt.Frame;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

/**
 * Sets a frame's icons and restores its bounds and state from the
 * preferences under the keys used by {@link com.jgoodies.window.WindowPrefs}.
 */
public final class FrameSupport {

    private FrameSupport() {
    }

    /**
     * Sets the given icons, skipping <code>null</code>s.
     */
    public static void setIconImages(JFrame frame, Image primary, Image secondary) {
        // With both images null the frame gets an empty list.
        List<Image> images = new ArrayList<>(2);
        if (primary != null) images.add(primary);
        if (secondary != null) images.add(secondary);
        frame.setIconImages(images);
    }

    /**
     * Restores the stored bounds; does nothing if none have been stored.
     */
    public static void restoreBounds(JFrame frame, Preferences prefs) {
        String name = frame.getName();
        // A missing key reads as -1, the marker for no stored size.
        int width = prefs.getInt(name + KEY_WIDTH, -1);
        int height = prefs.getInt(name + KEY_HEIGHT, -1);
        // A missing or non-positive width or height skips restoring entirely; for example, a
        // stored width of 800 with no height leaves the frame unchanged.
        if (width <= 0 || height <= 0) return;
        // A missing x or y keeps the frame's current coordinate for that axis.
        frame.setBounds(prefs.getInt(name + KEY_X, frame.getX()),
                        prefs.getInt(name + KEY_Y, frame.getY()),
                        width, height);
    }

    /**
     * Restores the stored extended state; an iconified state is
     * restored only if <code>restoreIconified</code> is set.
     */
    public static void restoreExtendedState(JFrame frame, Preferences prefs, boolean restoreIconified) {
        int state = prefs.getInt(frame.getName() + KEY_STATE, Frame.NORMAL);
        // Clears only the iconified bit, so a stored MAXIMIZED_BOTH | ICONIFIED (6 | 1 = 7) is
        // restored as 6, maximized but not iconified.
        if (!restoreIconified) state &= ~Frame.ICONIFIED;
        frame.setExtendedState(state);
    }
}
