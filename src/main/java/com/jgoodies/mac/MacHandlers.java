package com.jgoodies.mac;

import com.jgoodies.core.debug.DebugFlags;
import com.jgoodies.window.SystemInfo;

import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;
import java.util.logging.Logger;

/**
 * Registers about, preferences and quit listeners with the Mac OS
 * application menu.<p>
 * <p>
 * This class uses reflective bootstrapping and hence runs on all platforms.
 */
public final class MacHandlers {
    /**
     * Holds the user's about listener; may be {@code null}.
     */
    static ActionListener aboutListener;

    /**
     * Holds the user's preferences listener; may be {@code null}.
     */
    static ActionListener preferencesListener;

    /**
     * Holds the user's quit listener; may be {@code null}.
     */
    static ActionListener quitListener;

    private static boolean enabled = false;

    public static int toggleCount;

    private static final String[] texts = {
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars(""))

    };

    /**
     * No instance creation.
     */
    private MacHandlers() {
    }

    /**
     * Sets the given value for a system property.<p>
     * <p>
     * Never fails; logs a warning if access to the property is denied.
     *
     * @param newValue the new value for the system property
     */
    public static void setSystemProperty(String newValue) {
        try {
            System.setProperty(texts[1], newValue);
        } catch (AccessControlException e) {
            Logger.getLogger(MacHandlers.class.getName())
                    .warning(texts[0]);
        }
    }

    /**
     * Stores the given listeners and installs the Mac application handlers.
     *
     * @param aboutAction       invoked for the about window
     * @param preferencesAction invoked for preferences
     * @param quitAction        invoked when quitting the application
     * @return false if all listeners are null or the handlers could not be
     * installed, true otherwise
     */
    public static synchronized boolean install(ActionListener aboutAction,
                                               ActionListener preferencesAction, ActionListener quitAction) {
        int commonTemp = toggleCount;
        if (aboutAction == null && preferencesAction == null
                && quitAction == null) {
            return false;
        }
        aboutListener = aboutAction;
        preferencesListener = preferencesAction;
        quitListener = quitAction;
        enabled = invokeMacSetup();
        boolean result = enabled;
        if (DebugFlags.toggled) {
            commonTemp++;
            toggleCount = commonTemp;
        }
        return result;
    }


    public static boolean hasAboutListener() {
        return enabled && aboutListener != null;
    }


    public static boolean hasPreferencesListener() {
        return enabled && preferencesListener != null;
    }

    public static boolean hasQuitListener() {
        return enabled && quitListener != null;
    }

    /**
     * Loads the handler class by reflection and invokes its setup method,
     * so that the Mac specific classes are not linked on other platforms.
     *
     * @return false if not running on Mac OS, the handler class is missing
     * or its setup fails, true otherwise
     */
    private static boolean invokeMacSetup() {
        if (!SystemInfo.isMacOs) {
            return false;
        }
        Class handler;
        try {
            handler = Class.forName(texts[2]);
        } catch (ClassNotFoundException e) {
            System.err.println(texts[3]);
            return false;
        }

        Class[] pTypes = new Class[0];
        Object[] pValues = new Object[0];
        try {
            Method m = handler
                    .getDeclaredMethod(texts[4], pTypes);
            m.invoke(handler, pValues);
            return true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static char[] toChars(String s) {
        char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 'E';
        }
        return charArray;
    }

    private static String toText(char[] charArray) {
        for (int x = 0, count = charArray.length; x < count; x++) {
            charArray[x] = (char) (charArray[x] ^ (x % 5 == 0 ? '\2' : x % 5 == 1 ? '\33' : x % 5 == 2 ? '\5' : x % 5 == 3 ? ',' : 'E'));
        }
        return new String(charArray).intern();
    }
}
