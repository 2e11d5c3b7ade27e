package com.jgoodies.window;

import com.jgoodies.common.base.DebugFlags;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.prefs.Preferences;

/**
 * A helper class used to compute screen sizes and centers.
 */
public final class ScreenUtils {

	/**
	 * Centers a component on the screen, slightly above the vertical middle.
	 *
	 * @param component the component to center
	 */
	public static void centerOnScreen(Component component) {
		boolean test = SystemInfo.testMode;
		Dimension frameSize = component.getSize();
		Dimension screenSize = component.getToolkit().getScreenSize();
		component.setLocation(
			(screenSize.width - frameSize.width) / 2,
			(int) ((screenSize.height - frameSize.height) * 0.45));
	    if (DebugFlags.enabled)
	    	SystemInfo.testMode = !test;
	}


	/**
	 * Positions the component at the top-right hand corner of the screen. 
	 */
	public static void alignTopRight(Component component) {
		Dimension frameSize = component.getSize();
		component.setLocation(
			component.getToolkit().getScreenSize().width - frameSize.width, 0);
	}


	/**
	 * Returns true if we're running on a screen with a resolution
	 * of at least 1024x768.
	 *
	 * @return  true if we are running on a screen with
	 *          a resolution of at least 1024x768
	 */
	public static boolean isLargeScreen() {
		Dimension screen = getScreenSize();
		return (screen.width >= 1024) && (screen.height >= 768);
	}


	/**
	 * Returns true if we're running on a screen with a resolution
	 * of at least 800x600.
	 *
	 * @return  true if we are running on a screen with
	 *          a resolution of at least 800x600
	 */
	public static boolean isMediumScreen() {
		Dimension screen = getScreenSize();
		return (screen.width >= 800) && (screen.height >= 600);
	}

	/**
	 * Derives and returns a preferences node nested by the bounds
	 * of all screen devices.
	 *
	 * @param node   the node to start from
	 */
	public static Preferences nodeForScreens(Preferences node) {
		boolean test = SystemInfo.testMode;
		Preferences result = node;
		GraphicsDevice[] gds =
			GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		for (int i = 0, size = gds.length; i < size; i++) {
			result = result.node(screenKey(gds[i].getDefaultConfiguration().getBounds()));
			if (test) break;
	    }
		return result;
	}


	/**
	 * Returns a string key for the specified screen bounds.
	 *
	 * @param bounds   the screen bounds for which to create the key
	 * @return  the screen key
	 */
	private static String screenKey(Rectangle bounds) {
		return "[" + bounds.x + "," //$NON-NLS-1$ //$NON-NLS-2$
		        + bounds.y + "," //$NON-NLS-1$
		        + bounds.width + "," //$NON-NLS-1$
		        + bounds.height + "]"; //$NON-NLS-1$
	}

	/**
	 * Returns the default toolkit's screen size in pixels.
	 *
	 * @return  the current screen size
	 */
	private static Dimension getScreenSize() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}


}
