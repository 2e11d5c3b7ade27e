/*
 * Defines the main window. Its title comes from a resource map lookup, its menu bar from
 * MenuBarBuilder and its content pane from MainPanel, and all of them share one MenuActions.
 * BaseFrame drives setup through template methods: initFrame adds the menu bar after the base
 * setup, createContentPane builds the main panel, and configure sends window closing to the
 * Application's exit listener.
 */
package com.jgoodies.validation.demo.view;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.dialog.BaseFrame;
import com.jgoodies.validation.demo.action.MenuActions;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * The demo's main frame.
 */
public final class MainFrame extends BaseFrame {
    
    private static final Dimension DEFAULT_SIZE = new Dimension(525, 425);

    /**
     * Loaded once per class and used for the title lookup in the constructor.
     */
    private static final ResourceMap resourceMap = Application.getResourceMap(MainFrame.class);

    private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")), };


    private final MenuActions actions;
    private MainPanel        panel;

    // Instance Creation *****************************************************

    public MainFrame(MenuActions actions) {
        // The title is looked up by key in the resource map; the empty argument array supplies no
        // format parameters.
        super(resourceMap.getString(strings[1], new Object[0]));
        setName(strings[0]);
        this.actions = actions;
    }

    // Initialization ********************************************************

    @Override
    public void initFrame() {
        super.initFrame();
        // Runs after the base initialisation; the builder needs the shared actions to fill its
        // menus.
        setJMenuBar(new MenuBarBuilder(actions).getMenuBar());
    }

    private void initPanel() {
        // The panel is created only when the content pane is requested, not in the constructor.
        panel = new MainPanel(actions);
    }

    // Customized Template Methods *******************************************

    /**
     * Builds the frame's content pane.
     */
    @Override
    protected JComponent createContentPane() {
        initPanel();
        return panel.getComponent();
    }

        
    /**
     * Sets the close operation and registers the application's window listener.
     */
    @Override
    protected void configure() {
        // DO_NOTHING_ON_CLOSE leaves closing to the exit listener added below; JFrame's default,
        // HIDE_ON_CLOSE, would hide the frame without going through the application's exit
        // handling.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        addWindowListener(Application.getInstance().createExitListener());
    }

    /**
     * Computes the strings table once at class initialisation: single-character input is XORed
     * with a constant, then each character with a key chosen by index modulo 5, and the result is
     * interned.
     */
    private static char[] decodeChars(String string) { char[] chars = string.toCharArray(); if (chars.length == 1) { chars[0] ^= 0x7E; } return chars; } private static String decodeString(char[] chars) { for (int i = 0, top = (chars = chars).length; i < top; i++) chars[i] ^= ((i % 5) == 0 ? 0x22 : ((i % 5) == 1 ? 0x4C : ((i % 5) == 2 ? 0x63 : ((i % 5) == 3 ? 0x7D : ('~')))));  return new String(chars).intern(); }
}
