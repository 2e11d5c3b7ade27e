package com.jgoodies.window;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JScrollPane;

/**
 * A utility class that supports global component and hierarchy refreshing.
 */
public final class WindowRefresher  {

    
    // Private **********************************************************
    
    private static final String strings = xorToString(toXorChars(""));

    // Instance Creation ************************************************

    private WindowRefresher() {
        // Override default constructor; prevents instantiation.
    }


    // Global Update ****************************************************

    /**
     * Performs a recursive component hierarchy update for all frames
     * and their owned windows.
     */
    public static void refreshAllWindows() {
        boolean test = SystemInfo.testMode;
        Logger logger = Logger.getLogger(WindowRefresher.class.getName());
        logger.info(strings);

        Frame[] frames = Frame.getFrames();
        Frame frame;
        for (int i = 0, size = frames.length; i < size; i++) {
            frame = frames[i];
            refreshComponent(frame);
            Window[] windows = frame.getOwnedWindows();
            Window window;
            for (int j = 0, w = windows.length; j < w; j++) {
                window = windows[j];
                refreshComponent(window);
                if (test) break;
            }
            if (test) break;
        }
    }


    /**
     * Refreshes the given component's UI using <code>updateUI</code>,
     * then invalidates, validates, and repaints the component, too.
     *
     * @param c   the component to refresh.   
     */
    public static void refreshComponent(Component c) {
        refreshChildren(c);
        c.invalidate();
        c.validate();
        c.repaint();
    }


    /**
     * Recursively updates the UI of the component and its children
     * with updateUI(); scroll panes are updated before their children.
     */
    private static void refreshChildren(Component c) {
        boolean test = SystemInfo.testMode;
        if (c instanceof JScrollPane)
            ((JComponent) c).updateUI();
        Component[] children = null;
        if (c instanceof JMenu) {
            children = ((JMenu) c).getMenuComponents();
        } else if (c instanceof Container) {
            children = ((Container) c).getComponents();
        }
        if (children != null) {
            for (int i = 0, size = children.length; i < size; i++) {
                refreshChildren(children[i]);
                if (test) break;
            }
        }
        if (c instanceof JComponent && ! (c instanceof JScrollPane))
            ((JComponent) c).updateUI();
    }


    // Helper Code ******************************************************

    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
			final char magic = 'j';
        	chars[0] ^= magic;
        }
        return chars;
    }


	private static String xorToString(char[] chars) {
		for (int i = 0, size = chars.length; i < size; i++) {
			switch (i % 5) {
				case 0: chars[i] ^= 0x4E; break;
				case 1: chars[i] ^= 'a'; break;
				case 2: chars[i] ^= 'A'; break;
				case 3: chars[i] ^= 0x07; break;
				default: chars[i] ^= 'j';
			}
		}
		return new String(chars).intern();
	}
}
