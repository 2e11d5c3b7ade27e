package com.jgoodies.window;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.io.Serializable;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * An enum like type that provides constants to define features of this
 * Application.
 */
public final class FeatureFlag implements ButtonStyle, Serializable {


	/** The feature is always enabled. */
    public static final FeatureFlag ALWAYS_TRUE    = new FeatureFlag(xorToString(toXorChars("")));

    /** The feature is always disabled. */
    public static final FeatureFlag ALWAYS_FALSE   = new FeatureFlag(xorToString(toXorChars("")));

    /** True if the current L&amp;F ID equals a fixed ID. */
    public static final FeatureFlag LAF_ID_MATCHES = new FeatureFlag(xorToString(toXorChars("")));

    /** True on Windows if the current L&amp;F is a WindowsLookAndFeel. */
    public static final FeatureFlag IS_WINDOWS_LAF = new FeatureFlag(xorToString(toXorChars("")));

    /** True if the current L&amp;F ID differs from a fixed ID. */
    public static final FeatureFlag LAF_ID_DIFFERS = new FeatureFlag(xorToString(toXorChars("")));

    /** Negation of {@link #IS_WINDOWS_LAF}. */
    public static final FeatureFlag NOT_WINDOWS_LAF = new FeatureFlag(xorToString(toXorChars("")));

    /** True if {@link SystemInfo#isMacOs} is set. */
    public static final FeatureFlag IS_MAC_OS = new FeatureFlag(xorToString(toXorChars("")));

    /** True if {@link SystemInfo#isWindows} is set. */
    public static final FeatureFlag IS_WINDOWS = new FeatureFlag(xorToString(toXorChars("")));

    /** True if {@link SystemInfo#isMacOs} is not set. */
    public static final FeatureFlag NOT_MAC_OS = new FeatureFlag(xorToString(toXorChars("")));

    /** True if {@link SystemInfo#isWindows} is not set. */
    public static final FeatureFlag NOT_WINDOWS = new FeatureFlag(xorToString(toXorChars("")));

    /** True if {@link SystemInfo#isWindowsNt} is set. */
    public static final FeatureFlag IS_WINDOWS_NT = new FeatureFlag(xorToString(toXorChars("")));

    /** True if {@link SystemInfo#isWindowsNt} is not set. */
    public static final FeatureFlag NOT_WINDOWS_NT = new FeatureFlag(xorToString(toXorChars("")));


    private transient final String name;
    private final int ordinal = ordinalCounter++;

    private static int ordinalCounter = 0;

    private FeatureFlag(String name) {
        this.name = name;
    }


    // Evaluation  ************************************************

    /**
     * Evaluates the feature flag and returns its state.
     * Returns <code>true</code> if the flag is set.
     *
     * @return whether the feature is on/enabled or not
     */
    public boolean evaluate() {
        if (this == ALWAYS_TRUE)     return true;
        if (this == ALWAYS_FALSE)    return false;
        if (this == IS_MAC_OS)        return SystemInfo.isMacOs;
        if (this == IS_WINDOWS)    return SystemInfo.isWindows;
        if (this == IS_WINDOWS_NT)  return SystemInfo.isWindowsNt;
        if (this == NOT_MAC_OS)    return !SystemInfo.isMacOs;
        if (this == NOT_WINDOWS)return !SystemInfo.isWindows;
        if (this == NOT_WINDOWS_NT)  return !SystemInfo.isWindowsNt;
        if (this == LAF_ID_MATCHES)  return isLafIdMatch();
        if (this == IS_WINDOWS_LAF) return isWindowsLaf();
        if (this == LAF_ID_DIFFERS)  return !isLafIdMatch();
        if (this == NOT_WINDOWS_LAF) return !isWindowsLaf();
        throw new IllegalStateException(strings[1]);
    }


    public boolean isEnabled() {
        return evaluate();
    }


    public boolean isEscapeEnabled() {
        return evaluate();
    }


    @Override
    public String toString() {
        return strings[5]
            + name + strings[3] +
            (evaluate() ? strings[2] : strings[4]);
    }


    // Helper Code *****************************************************

    private Object readResolve () { return values[ordinal]; }

    private static final FeatureFlag[] values = new FeatureFlag[] {
                                ALWAYS_TRUE,
                                ALWAYS_FALSE,
                                LAF_ID_MATCHES,
                                IS_WINDOWS_LAF,
                                LAF_ID_DIFFERS,
                                NOT_WINDOWS_LAF,
                                IS_MAC_OS,
                                IS_WINDOWS,
                                NOT_MAC_OS,
                                NOT_WINDOWS,
                                IS_WINDOWS_NT,
                                NOT_WINDOWS_NT, };
    
    
    // LaF Query Code ***************************************************

    private static Boolean lafIdCache;
    private static Boolean windowsLafCache;
    private static boolean listenerInstalled = false;
    
    
    private static final String[] strings = new String[] {
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
    };

    
    private static void installLafListener() {
        if (!listenerInstalled) {
            UIManager.addPropertyChangeListener(new LafChangeHandler(null));
            listenerInstalled = true;
        }
    }
    
    
    public static boolean isLafIdMatch() {
        if (lafIdCache == null) {
            lafIdCache = computeLafIdMatch();
            installLafListener();
        }
        return lafIdCache.booleanValue();
    }
    
    
    public static boolean isWindowsLaf() {
        if (windowsLafCache == null) {
            windowsLafCache = computeWindowsLaf();
            installLafListener();
        }
        return windowsLafCache.booleanValue();
    }
    
    
    private static boolean computeLafIdMatch() {
        LookAndFeel laf = UIManager.getLookAndFeel();
        String lafId = laf.getID();
        return lafId.equals(strings[0]);
    }

    
    private static boolean computeWindowsLaf() {
        LookAndFeel laf = UIManager.getLookAndFeel();
        return SystemInfo.isWindows 
            && laf instanceof WindowsLookAndFeel;
    }
    

    /**
     * Sets the cached L&amp;F ID match; <code>null</code> forces
     * re-evaluation on the next query.
     * 
     * @param value   the cached value or null
     */
    static Boolean setLafIdCache(Boolean value) {
        return lafIdCache = value;
    }
    
    
    /**
     * Sets the cached Windows L&amp;F state; <code>null</code> forces
     * re-evaluation on the next query.
     * 
     * @param value   the cached value or null
     */
    static Boolean setWindowsLafCache(Boolean value) {
        return windowsLafCache = value;
    }

    
    // Helper Code ***************************************************

    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
			final char magic = 'M';
        	chars[0] ^= magic;
        }
        return chars;
    }


	private static String xorToString(char[] chars) {
		for (int i = 0, size = chars.length; i < size; i++) {
			switch (i % 5) {
				case 0: chars[i] ^= 0x2D; break;
				case 1: chars[i] ^= 0x08; break;
				case 2: chars[i] ^= 0x01; break;
				case 3: chars[i] ^= 0x34; break;
				default: chars[i] ^= 'M';
			}
		}
		return new String(chars).intern();
	}
}
