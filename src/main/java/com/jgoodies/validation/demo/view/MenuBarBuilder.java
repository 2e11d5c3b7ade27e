/*
 * Builds the frame's menu bar once and caches it, filling the menus with actions looked up in the
 * MenuActions action map. MacHandlers is consulted so that items already handled there are not
 * repeated. The File menu appears unless both the preferences and quit handlers exist. The about
 * entry appears only when no about handler exists. Client properties on the bar select the Looks
 * header and border styles.
 */
package com.jgoodies.validation.demo.view;

import com.jgoodies.looks.BorderStyle;
import com.jgoodies.looks.HeaderStyle;
import com.jgoodies.mac.MacHandlers;
import com.jgoodies.validation.demo.action.MenuActions;

import javax.swing.ActionMap;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Builds the menu bar for the demo frame.
 */

final class MenuBarBuilder {

    // Fields ***************************************************************

    private final MenuActions actions;
    /**
     * Null until the first getMenuBar call creates it.
     */
    private JMenuBar menuBar;

    private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), };

    // Instance Creation ****************************************************

    MenuBarBuilder(MenuActions actions) {
        this.actions = actions;
    }

    // Building *************************************************************

    JMenuBar getMenuBar() {
        // Later calls return the same bar, so the menus reflect the handler checks made on the
        // first call.
        if (menuBar == null) {
            menuBar = createMenuBar();
        }
        return menuBar;
    }

    private JMenuBar createMenuBar() {
        JMenuBar mb = new JMenuBar();
        // The keys come from the strings table; the Looks style values stored under them affect
        // only the bar's appearance.
        mb.putClientProperty(strings[0],            HeaderStyle.b);
        mb.putClientProperty(strings[1], BorderStyle.b);
        mb.putClientProperty(strings[2],   BorderStyle.b);
        // By De Morgan, the File menu is left out only when both handlers exist; with a
        // preferences handler but no quit handler, the full File menu is still added.
        if (!MacHandlers.hasPreferencesListener() || !MacHandlers.hasQuitListener()) {
            mb.add(createFileMenu());
        }
        mb.add(createHelpMenu());
        return mb;
    }

    private JMenu createFileMenu() {
        // Actions are found by key; ActionMap.get returns null for a key with no mapping in this
        // map or its parents.
        ActionMap map = actions.getActionMap();
        // 'F' is the menu's keyboard mnemonic; the Help menu below uses 'H'.
        com.jgoodies.ui.menu.MenuBuilder builder = new com.jgoodies.ui.menu.MenuBuilder(strings[5], 'F');
        builder.addAction(map.get(strings[3]));
        builder.addSeparator();
        builder.addAction(map.get(strings[4]));
        return builder.getMenu();
    }

    private JMenu createHelpMenu() {
        ActionMap map = actions.getActionMap();
        com.jgoodies.ui.menu.MenuBuilder builder = new com.jgoodies.ui.menu.MenuBuilder(strings[6], 'H');
        builder.addAction(map.get(strings[7]));
        // The separator and about entry are added together, so no trailing separator is left when
        // the about action is omitted.
        if (!MacHandlers.hasAboutListener()) {
            builder.addSeparator();
            builder.addAction(map.get(strings[8]));
        }
        return builder.getMenu();
    }

    
    /**
     * Computes the menu strings once at class initialisation: a one-character input is XORed with
     * a constant, each character with a key chosen by index modulo 5, and the result is interned.
     */
    private static char[] decodeChars(String string) { char[] chars = string.toCharArray(); if (chars.length == 1) { chars[0] ^= 0x53; } return chars; } private static String decodeString(char[] chars) { for (int i = 0, top = (chars = chars).length; i < top; i++) chars[i] ^= ((i % 5) == 0 ? 0x63 : ((i % 5) == 1 ? 0x69 : ((i % 5) == 2 ? 0x7E : ((i % 5) == 3 ? 0x7B : ('S')))));  return new String(chars).intern(); }

}
