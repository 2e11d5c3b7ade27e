package com.jgoodies.window;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.text.NumberFormat;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.UIManager;

/**
 * Holds useful information about the underlying operating system and Java.
 */
public final class SystemInfo {


    // Test Switch!
    public static boolean testMode = false;
    
    
    // Caching of Strings **************************************************
    
    private static final String[] strings = new String[] {
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
    };
    
    
    // System OS Properties  ******************************************
    
    private static final String osName      = getPropertySafely(xorToString(toXorChars("")));
    private static final String javaVersion = getPropertySafely(xorToString(toXorChars("")));

    /** Is this Windows NT?                                                  */
    public static final boolean isWindowsNt    =  startsWithPrefix(osName, xorToString(toXorChars("")))
                                               || startsWithPrefix(osName, xorToString(toXorChars("")));
    /** Is this Mac OS?                                                      */
    public static final boolean isMacOs        = startsWithPrefix(osName, xorToString(toXorChars("")));

    /** Is this Linux?                                                       */
    public static final boolean isLinux        = startsWithPrefix(osName, xorToString(toXorChars("")));
    
    /** Is this Windows?                                                     */
    public static final boolean isWindows      = startsWithPrefix(osName, xorToString(toXorChars("")));

    /** Is this some Unix OS?                                                */
    public static final boolean isUnix         = startsWithPrefix(osName, xorToString(toXorChars("")));

    /**
     * Is this Windows with a matching version prefix?
     */
    public static final boolean isWindowsModern = 
        isWindows && startsWithPrefix(javaVersion, xorToString(toXorChars("")));


    // Java Vendor Properties *******************************************

    private static final String javaVendor     = getPropertySafely(xorToString(toXorChars("")));
    
    /** Is this the Sun JRE?                                                 */
    public static final boolean isSunJava      = startsWithPrefix(javaVendor, xorToString(toXorChars("")));

    /** Is this an IBM JRE?                                                  */
    public static final boolean isIbmJava      = startsWithPrefix(javaVendor, xorToString(toXorChars("")));

    /** Is this not a Sun JRE?                                               */
    public static final boolean isNotSunJava   = !isSunJava;


    // Hardware Properties **********************************************
    
    /** Is this a low resolution screen, i.e. below 120 dpi?                 */
    public static final boolean lowResolution  = detectLowResolution();

    
    // Instance Creation ************************************************

    /**
     * This class isn't meant to be instantiated.
     */
    private SystemInfo() {
        // Override default constructor; prevents instantiation.
    }


    // Interface ********************************************************

    public static Properties getDiagnosticProperties() {
        Properties props = (Properties) System.getProperties().clone();
        addUiDiagnostics(props);
        return props;
    }


    /**
     * Retrieves the specified system property, but intercepts a possible
     * SecurityException, logs it, and returns an empty String.
     *
     * @param key   the system property key to be retrieved
     */
    private static String getPropertySafely(String key) {
        String value = "";
        try {
            value = System.getProperty(key);
        } catch (SecurityException e) {
            Logger logger = Logger.getLogger(SystemInfo.class.getName());
            logger.warning(strings[0] + key + "");
        }
        return value;
    }


    // Helper Code ******************************************************

    private static void addUiDiagnostics(Properties props) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();

        props.put(strings[7],
            Integer.valueOf(toolkit.getScreenResolution()).toString());

        Dimension screenSize        = toolkit.getScreenSize();
        String    screenDescription = screenSize.width + strings[2] +
                                      screenSize.height;
        props.put(strings[3], screenDescription);

        props.put(strings[9],
            toolkit.getColorModel().getClass().getName());

        props.put(strings[1],
            UIManager.getLookAndFeel().getID());
        props.put(strings[5],
            UIManager.getLookAndFeel().getName());

        long freeMem  = Runtime.getRuntime().freeMemory();
        long totalMem = Runtime.getRuntime().totalMemory();
        long usedMem  = totalMem - freeMem;
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        props.put(strings[6],  numberFormat.format(usedMem));
        props.put(strings[4],  numberFormat.format(freeMem));
        props.put(strings[8], numberFormat.format(totalMem));
    }


    private static boolean startsWithPrefix(String value, String prefix) {
        return (value != null) && value.startsWith(prefix);
    }


    /**
     * Determines and returns whether this computer has a low screen resolution,
     * i.e. the screen resolution is less than 120 dpi.
     *
     * @return true if the computer has a low screen resolution
     */
    private static boolean detectLowResolution() {
        try {
            return Toolkit.getDefaultToolkit().getScreenResolution() < 120;
        }
        // Returns true in headless mode
        catch (HeadlessException e) {
            return true;
        }
    }


    // Helper Code ******************************************************

    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
			final char magic = 'k';
        	chars[0] ^= magic;
        }
        return chars;
    }


	private static String xorToString(char[] chars) {
		for (int i = 0, size = chars.length; i < size; i++) {
			switch (i % 5) {
				case 0: chars[i] ^= 'P'; break;
				case 1: chars[i] ^= 0x01; break;
				case 2: chars[i] ^= 'O'; break;
				case 3: chars[i] ^= 'm'; break;
				default: chars[i] ^= 'k';
			}
		}
		return new String(chars).intern();
	}
}
