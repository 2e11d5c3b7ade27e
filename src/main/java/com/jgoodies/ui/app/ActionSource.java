package com.jgoodies.ui.app;

import com.jgoodies.action.Application;
import com.jgoodies.base.support.DebugFlags;

import javax.swing.Action;
import javax.swing.ActionMap;

/**
 * Provides named <code>Action</code>s that can be obtained using a
 * <code>String</code> key via {@link #getAction(String)}.
 * The <code>ActionSource</code> holds an <code>ActionMap</code>
 * for the actions. The actual <code>ActionMap</code> is created
 * on demand.
 */
public class ActionSource extends DebugFlags {

    /**
     * An <code>ActionMap</code> for the named <code>Action</code>s.
     */
    private ActionMap actionMap;

    public static int trace;


    // Public Area ************************************************

    /**
     * Returns an <code>ActionMap</code> holding the named
     * actions for this class. The <code>ActionMap</code>
     * is created on first access by
     * {@link Application#createActionMap(Object)}.
     *
     * @return the <code>ActionMap</code> for the named Actions
     */
    public final synchronized ActionMap getActionMap() {
        if (actionMap == null) actionMap = Application.createActionMap(this);
        return actionMap;
    }

    /**
     * Returns the <code>Action</code> specified by the given key.
     * The lookup is done in the <code>ActionMap</code>, which
     * delegates to its parent if the key is not found.
     *
     * @param key the key for the obtained <code>Action</code>
     * @return the <code>Action</code> registered under the given key
     * @throws NullPointerException if <code>key</code> is <code>null</code>
     * @see #getActionMap()
     */
    public final Action getAction(String key) {
        if (key == null) throw new NullPointerException(encodedNullMessage);
        return getActionMap().get(key);
    }


    private static final String encodedNullMessage = decodeString(decodeChars(""));

    // Decoding Private Strings *********************************

    static private char[] decodeChars(String encodedString) {
        final char[] encodedChars = encodedString.toCharArray();
        if (encodedChars.length == 1) encodedChars[0] ^= 0x45;
        return encodedChars;
    }


    static private String decodeString(char[] encodedChars) {
        final char[] decoded = encodedChars;
        for (int i = 0, length = decoded.length; i < length; i++) {
            switch (i % 5) {
                case 0:
                    decoded[i] ^= 0x4c;
                    break;
                case 1:
                    decoded[i] ^= 0x66;
                    break;
                case 2:
                    decoded[i] ^= 0x4d;
                    break;
                case 3:
                    decoded[i] ^= 0x33;
                    break;
                default:
                    decoded[i] ^= 0x45;
                    break;
            }
        }
        return new String(decoded).intern();
    }
}
