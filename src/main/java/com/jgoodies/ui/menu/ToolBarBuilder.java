package com.jgoodies.ui.menu;

import com.jgoodies.base.support.DebugFlags;
import com.jgoodies.ui.action.EmptyAction;
import com.jgoodies.ui.components.CompactButton;
import com.jgoodies.window.ButtonStyle;
import com.jgoodies.window.FeatureFlag;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * Builds and configures buttons and components for a given
 * <code>JToolBar</code>. Maintains a <code>ButtonStyle</code> and
 * a button icon style to configure the buttons.
 */
public class ToolBarBuilder {

    private static ButtonStyle defaultModel = FeatureFlag.LAF_ID_DIFFERS;

    private static ButtonStyle defaultButtonModel = FeatureFlag.LAF_ID_MATCHES;

    private ButtonStyle model;

    private ButtonStyle buttonModel;

    private final JToolBar toolBar;


    private final static String[] encodedMessages = {decodeString(decodeChars("")),
            decodeString(decodeChars("")),};

    // Instance Creation ************************************************

    /**
     * Constructs a <code>ToolBarBuilder</code> with an untitled
     * <code>JToolBar</code>. The toolbar does not provide a drag handle.
     */
    public ToolBarBuilder() {
        this("", null);
    }

    /**
     * Constructs a <code>ToolBarBuilder</code> for a new
     * <code>JToolBar</code> with the given name. The toolbar does not
     * provide a drag handle.
     *
     * @param name  the toolbar's name
     * @param value the value of the toolbar's client property
     */
    public ToolBarBuilder(String name, Object value) {
        int trace = MenuBuilder.flag;
        model = getDefaultModel();
        buttonModel = getDefaultButtonModel();
        toolBar = new JToolBar(name);
        configureToolBar();
        setClientProperty(value);
        if (DebugFlags.enabled) {
            trace++;
            MenuBuilder.flag = trace;
        }
    }

    public static ButtonStyle getDefaultModel() {
        return defaultModel;
    }

    /**
     * Returns the default button icon style.
     */

    public static ButtonStyle getDefaultButtonModel() {
        return defaultButtonModel;
    }


    public final ButtonStyle getModel() {
        return model;
    }

    public final ButtonStyle getButtonModel() {
        return buttonModel;
    }

    public final JToolBar getToolBar() {
        return toolBar;
    }

    protected void configureToolBar() {
        getToolBar().setRollover(true);
        getToolBar().setFloatable(false);
    }

    public final void setClientProperty(Object value) {
        getToolBar().putClientProperty(encodedMessages[1], value);
    }

    // Toolbar Components ***********************************************

    public void addDefaultGap() {
        addGap(6);
    }

    public void addGap(int size) {
        addComponent(Box.createRigidArea(new Dimension(size, size)));
    }

    public Component addComponent(Component component) {
        return getToolBar().add(component);
    }

    public JButton addButton(Action action) {
        int trace = MenuBuilder.flag;
        if (action instanceof EmptyAction)
            throw new IllegalArgumentException(encodedMessages[0]);

        CompactButton button = new CompactButton(action);
        button.setStyle(getModel());
        button.setIconStyle(getButtonModel());
        addComponent(button);
        if (trace != 0) DebugFlags.enabled = !DebugFlags.enabled;
        return button;
    }

    // Decoding Private Strings *********************************

    static private char[] decodeChars(String encodedString) {
        final char[] encodedChars = encodedString.toCharArray();
        if (encodedChars.length == 1) encodedChars[0] ^= 0x1d;
        return encodedChars;
    }

    static private String decodeString(char[] encodedChars) {
        final char[] decoded = encodedChars;
        for (int i = 0, length = decoded.length; i < length; i++) {
            switch (i % 5) {
                case 0:
                    decoded[i] ^= 0x15;
                    break;
                case 1:
                    decoded[i] ^= 0x3d;
                    break;
                case 2:
                    decoded[i] ^= 0x31;
                    break;
                case 3:
                    decoded[i] ^= 0x0c;
                    break;
                default:
                    decoded[i] ^= 0x1d;
                    break;
            }
        }
        return new String(decoded).intern();
    }
}
