/*
 * Wraps one JMenu, either created from a text and mnemonic or passed in, and appends items to it.
 * Each builder starts with the shared default ButtonStyle, and setModel changes the style that
 * later items get. addAction wraps the action in a ToggleIconMenuItem, addMenuItem stamps the
 * current style on it, and addItem appends it. Null actions and EmptyAction instances are refused
 * before any item is built.
 */
package com.jgoodies.ui.menu;

import com.jgoodies.ui.action.EmptyAction;
import com.jgoodies.ui.components.ToggleIconMenuItem;
import com.jgoodies.window.ButtonStyle;
import com.jgoodies.window.FeatureFlag;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Builds <code>JMenuItem</code>s for a given <code>JMenu</code>.
 * Maintains a <code>ButtonStyle</code> to configure menu items.
 */
public final class MenuBuilder {

    /**
     * Never reassigned here; each new builder copies it once in its constructor.
     */
    private static ButtonStyle defaultModel = FeatureFlag.LAF_ID_DIFFERS;

    /**
     * Stamped on each item as addMenuItem adds it, so changing it affects only items added
     * afterwards.
     */
    private ButtonStyle model;

    private final JMenu menu;
    /**
     * ToolBarBuilder reads and updates this counter; nothing in this class reads it.
     */
    public static int flag;

    /**
     * Exception messages: index 1 is used for a null action and index 0 for an EmptyAction.
     */
    private static final String[] encodedMessages = {
            decodeString(decodeChars("")), decodeString(decodeChars("")),};
    // Instance Creation ********************************************

    /**
     * Constructs a <code>Menu</code> with the specified text and
     * mnemonic.
     *
     * @param text    the menu's text
     * @param mnemonic key mnemonic for the menu
     */
    public MenuBuilder(String text, char mnemonic) {
        this(new JMenu(text));
        // AbstractButton.setMnemonic(char) turns a lowercase letter into the matching uppercase
        // key code.
        getMenu().setMnemonic(mnemonic);
    }

    /**
     * Constructs a <code>MenuBuilder</code> for the specified
     * <code>JMenu</code>.
     *
     * @param menu the menu to build menu items for
     */
    public MenuBuilder(JMenu menu) {
        this.menu = menu;
        // Gives items added before any setModel call the shared default style.
        setModel(getDefaultModel());
    }


    // Accessors for Common Instances ***********************************

    public static ButtonStyle getDefaultModel() {
        return defaultModel;
    }

    public ButtonStyle getModel() {
        return model;
    }

    public void setModel(ButtonStyle model) {
        this.model = model;
    }

    public JMenu getMenu() {
        return menu;
    }

    public JMenuItem addAction(Action action) {
        if (action == null) throw new NullPointerException(encodedMessages[1]);
        if (action instanceof EmptyAction)
            throw new IllegalArgumentException(encodedMessages[0]);
        ToggleIconMenuItem menuItem = new ToggleIconMenuItem(action);
        // Goes through addMenuItem so the current style is applied before the item joins the menu.
        return addMenuItem(menuItem);
    }

    public JMenuItem addItem(JMenuItem menuItem) {
        return getMenu().add(menuItem);
    }

    public ToggleIconMenuItem addMenuItem(ToggleIconMenuItem menuItem) {
        menuItem.setStyle(getModel());
        // JMenu.add returns the item it was given, so the cast gets back the same
        // ToggleIconMenuItem.
        return (ToggleIconMenuItem) addItem(menuItem);
    }

    public void addSeparator() {
        getMenu().addSeparator();
    }

    // Decoding Private Strings *********************************

    private static char[] decodeChars(String encodedString) {
        final char[] encodedChars = encodedString.toCharArray();
        // A one-character input is XORed here and then again at index 0 in decodeString, so that
        // char gets 0x59 followed by 0x61.
        if (encodedChars.length == 1) encodedChars[0] ^= 0x59;
        return encodedChars;
    }

    static private String decodeString(char[] encodedChars) {
        final char[] decoded = encodedChars;
        // Each char is XORed in place with a key chosen by its index mod 5; for example, index 7
        // gives 7 % 5 = 2, so its key is 0x31.
        for (int i = 0, length = decoded.length; i < length; i++) {
            switch (i % 5) {
                case 0:
                    decoded[i] ^= 0x61;
                    break;
                case 1:
                    decoded[i] ^= 0x54;
                    break;
                case 2:
                    decoded[i] ^= 0x31;
                    break;
                case 3:
                    decoded[i] ^= 0x50;
                    break;
                default:
                    decoded[i] ^= 0x59;
                    break;
            }
        }
        return new String(decoded).intern();
    }
}
