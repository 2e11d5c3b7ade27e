package com.jgoodies.ui.menu;

import com.jgoodies.ui.components.ToggleIconMenuItem;
import com.jgoodies.window.ButtonStyle;
import com.jgoodies.window.FeatureFlag;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Builds menu items for a given <code>JPopupMenu</code>.
 * Maintains a <code>ButtonStyle</code> to configure menu items.
 */
public final class PopupMenuBuilder {

    private static ButtonStyle defaultModel = FeatureFlag.LAF_ID_DIFFERS;

    private ButtonStyle model;

    private final JPopupMenu popupMenu;


    // Instance Creation ********************************************

    /**
     * Constructs a <code>PopupMenuBuilder</code> for a new popup menu
     * with the specified label.
     *
     * @param name the popup menu's label
     */
    public PopupMenuBuilder(String name) {
        this(new JPopupMenu(name));
    }

    /**
     * Constructs a <code>PopupMenuBuilder</code> for the specified
     * popup menu.
     *
     * @param popupMenu the popup menu to build menu items for
     */
    public PopupMenuBuilder(JPopupMenu popupMenu) {
        this.popupMenu = popupMenu;
        setModel(getDefaultModel());
    }


    public static ButtonStyle getDefaultModel() {
        return defaultModel;
    }

    public ButtonStyle getModel() {
        return model;
    }

    public void setModel(ButtonStyle model) {
        this.model = model;
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    public JMenuItem addItem(JMenuItem menuItem) {
        return getPopupMenu().add(menuItem);
    }

    public ToggleIconMenuItem addMenuItem(ToggleIconMenuItem menuItem) {
        menuItem.setStyle(getModel());
        return (ToggleIconMenuItem) addItem(menuItem);
    }

    public void addSeparator() {
        getPopupMenu().addSeparator();
    }
}
