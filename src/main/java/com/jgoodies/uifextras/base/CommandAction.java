/*
 * An AbstractAction, named from the strings table, that forwards each action event to the owning
 * AboutDialog's showHelp.
 */
package com.jgoodies.uifextras.base;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;

/**
 * An action that delegates to its owning about dialog.
 */
final class CommandAction extends AbstractAction {

    /**
     * Held for the action's whole lifetime; actionPerformed calls it on every event.
     */
    final AboutDialog owner;


    /**
     * Sets the action's name through the super constructor and stores KeyEvent.VK_S under a second
     * key from the strings table.
     */
    private CommandAction(AboutDialog owner) {
	super(strings[0x01]);
        this.owner = owner;
        putValue(strings[0x00], KeyEvent.VK_S);
    }

    /**
     * The marker argument is ignored; this package-visible constructor only delegates to the
     * private one.
     */
    CommandAction(AboutDialog owner, Object marker) {
        this(owner);
    }


    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e) {
	owner.showHelp();
    }


    private static final String[] strings = {decode(toXorChars("")), decode(toXorChars(""))};


    private static char[] toXorChars(String sx) {
        char[] chars = sx.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x5A;
        }
        return chars;
    }


    private static String decode(char[] chars0) {
        for (int i = 0, size = chars0.length ; i < size; i++) {
            int key;
            switch (i % 5) {
                case 0:  key = 0x30; break;
                case 1:  key = 0x40; break;
                case 2:  key = 0x7B; break;
                case 3:  key = 0x24; break;
                default: key = 0x5A; break;
            }
            chars0[i] ^= key;
        }
        return new String(chars0).intern();
    }

}
