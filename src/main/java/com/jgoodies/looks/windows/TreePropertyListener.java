/*
 * Passes changes of one JTree property to the tree UI: when an event's name matches the single
 * decoded name in string, the event's new value and the held WindowsTreeUI go to
 * WindowsTreeUI.applyValue, and every other property is ignored.
 */
package com.jgoodies.looks.windows;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to the <code>JTree</code> property changes and
 * updates the states and property depending settings.
 */
class TreePropertyListener implements PropertyChangeListener {
    private final WindowsTreeUI treeUI;

    private TreePropertyListener(WindowsTreeUI treeUI) {
        this.treeUI = treeUI;
    }

    // Listen to property changes and update the state if necessary.
    public void propertyChange(PropertyChangeEvent evt) {
        String name   = evt.getPropertyName();
        Object newVal = evt.getNewValue();
        // The match calls equals on the event's name, so the event must carry a property name, not
        // null.
        if (name.equals(string)) {
            WindowsTreeUI.applyValue(treeUI, newVal);
        }
    }

    private final static String string = xorDecode(toXorChars(""));


    private static char[] toXorChars(String sx) {
        char[] chars = sx.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x01;
        }
        return chars;
    }


    /**
     * Each character is XORed in place with a key chosen by its index mod 5, so the input array is
     * changed before it is interned as a string.
     */
    private static String xorDecode(char[] chars0) {
        for (int i = 0, size = chars0.length ; i < size; i++) {
            int key;
            switch (i % 5) {
                case 0:  key = 0x3A; break;
                case 1:  key = 0x3B; break;
                case 2:  key = 0x12; break;
                case 3:  key = 0x1C; break;
                default: key = 0x01; break;
            }
            chars0[i] ^= key;
        }
        return new String(chars0).intern();
    }

}
