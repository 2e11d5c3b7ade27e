package com.jgoodies.dialog;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.window.FrameBoundsListener;
import com.jgoodies.dialog.window.FrameSupport;
import com.jgoodies.window.ScaleFactor;
import com.jgoodies.window.ScreenUtils;
import com.jgoodies.window.SystemInfo;

import java.awt.Image;
import java.util.MissingResourceException;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * A frame that separates the contents creation from frame configuration.
 * Furthermore abstracts common functionality: icons, size and location
 * configuration, and restoring the window state from the preferences.
 * 
 * @see ScaleFactor
 * @see BaseDialog
 */
public abstract class BaseFrame extends JFrame {

	// Instance Fields ******************************************************

	/** The frame's title as last set via {@link #setFrameTitle(String)}. */
	private String title;
	

	// Instance Creation ****************************************************

	/**
	 * Constructs a frame with the specified title.
	 * 
	 * @param title
	 *            the frame's initial title
	 */
	protected BaseFrame(String title) {
		super(title);
		setFrameTitle(title);
	}
	
	// Initializing the Frame Template **************************************

	/**
	 * Builds and configures the frame's contents, pack, apply default size and
	 * location configuration, sets up icons, restores the state of the
	 * frame from the preferences and adds listeners.
	 */
	public void initFrame() {
		JComponent contents = createContentPane();
		if (SystemInfo.isSunJava) {
			setBackground(contents.getBackground());
		}
		applyTheme(contents);
		setContentPane(contents);
		pack();
		applyFrameStyle();
		loadIcons();
		restoreState();
		addListeners();
		configure();
	}

	// Private Building Code ************************************************

	/**
	 * Creates and answers this frame's main component.
	 * 
	 * @return this frame's content pane
	 */
	protected abstract JComponent createContentPane();

	/**
	 * Lets descendants configure the frame after the initial settings and apply
	 * has been made.
	 */
	protected abstract void configure();

	// Setting and Refreshing the Title *************************************

	/**
	 * Stores the given title in this frame.
	 * 
	 * @param title
	 *            the frame title.
	 */
	public void setFrameTitle(String title) {
		this.title = title;
	}

	// Showing the Frame ****************************************************

	/**
	 * Shows the frame.
	 */
	public void display() {
		setVisible(true);
	}

	// Applying the Application Theme ***************************************

	/**
	 * Configures the specified container using the default scale factor.
	 */
	protected void applyTheme(JComponent contents) {
		ScaleFactor.DEFAULT.scalePreferredSize(contents);
	}

	/**
	 * Applies the default placement of the frame on the screen.
	 */
	protected void applyFrameStyle() {
		ScreenUtils.centerOnScreen(this);
	}

	// Adding Listeners *****************************************************

	/**
	 * Adds a listener for the frame bounds and registers this frame's exit
	 * listener with the application.
	 */
	protected void addListeners() {
		this.addComponentListener(new FrameBoundsListener(this));
		Application.getInstance().addVetoListener(new FrameEventListener(this, null));
	}

	// Loading and Installing the Application Icon **************************

	/**
	 * Reads the frame's application icons from the resource map of this
	 * frame's class. A missing first icon is ignored; if the second icon is
	 * missing, a fallback icon is read instead.
	 * 
	 * @see Application
	 */
	protected void loadIcons() {
		ResourceMap resources = Application.getResourceMap(getClass());
		Image primaryIcon;
		try {
			primaryIcon = resources.getImage(encodedStrings[2]);
		} catch (MissingResourceException e) {
			primaryIcon = null;
		}
		Image secondaryIcon;
		try {
			secondaryIcon = resources.getImage(encodedStrings[1]);
		} catch (MissingResourceException e) {
			secondaryIcon = resources.getImage(encodedStrings[0]);
		}
		FrameSupport.setIconImages(this, primaryIcon, secondaryIcon);
	}

	// Event Handling *******************************************************

	/**
	 * Called when the exit action has been triggered. Does nothing by default;
	 * override to customize.
	 */
	protected void onExit() {
	}
	
	protected void restoreState() {
		Preferences pref = Application.getInstance().getContext().getPreferences();
		FrameSupport.restoreBounds(this, pref);
		FrameSupport.restoreExtendedState(this, pref, false);
	}
	
	private static final String[] encodedStrings = { decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")) };

	private static char[] decodeChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length == 1)
			cs[0] ^= 111;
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
				i2 = 40;
				break;
			case 1:
				i2 = 56;
				break;
			case 2:
				i2 = 72;
				break;
			case 3:
				i2 = 5;
				break;
			default:
				i2 = 111;
				break;
			}
			cs2[i1] = (char) (c ^ i2);
		}
		return new String(cs1).intern();
	}
}
