/*
 * Shows preferences in a dialog with one look-configuration tab above a button bar. BaseDialog
 * calls createMainComponent to obtain the content. The tab's configuration model is built with the
 * dialog's result model. Closing the window runs the cancel handling, and content installation
 * only scales the preferred size.
 */
package com.jgoodies.validation.demo.view;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.uifextras.demo.LookConfigurationPanel;
import com.jgoodies.window.ScaleFactor;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The demo's preferences dialog.
 */

public final class PreferencesDialog extends BaseDialog {
    
    private static final ResourceMap resourceMap = Application.getResourceMap(PreferencesDialog.class);

    public static int openCount = 0;

    private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), };
    
    public PreferencesDialog(Frame owner) {
        // The dialog title is looked up in the class's resource map by key; no format arguments
        // are passed.
        super(owner, resourceMap.getString(strings[0], new Object[0]));
    }

    
    // Contents **************************************************************

    @Override
    protected JComponent createMainComponent() {
        JPanel panel = new JPanel(new BorderLayout());
        // strings[2] and strings[3] act as BorderLayout constraints, so each must be a valid
        // BorderLayout position name; any other string makes add throw IllegalArgumentException.
        panel.add(createTabs(), strings[2]);
        panel.add(buildButtonBar(), strings[3]);
        return panel;
    }
    
    private JTabbedPane createTabs() {
        // The model receives the dialog's result model, linking the look settings to the dialog's
        // outcome.
        com.jgoodies.uifextras.demo.LookConfigurationModel model = new com.jgoodies.uifextras.demo.LookConfigurationModel(getResultModel());
        LookConfigurationPanel lookConfigurationPanel = new LookConfigurationPanel(model);
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(strings[1], lookConfigurationPanel.build());
        return tabs;
    }
    
    
    // Customized Template Methods *******************************************

    @Override
    protected void onWindowClosing() {
        // Closing through the window decoration goes to onCancel.
        onCancel();
    }

    @Override
    protected void installContent(JComponent contentComponent) {
        // This step only scales the content's preferred size by ScaleFactor.ONE.
        ScaleFactor.ONE.scalePreferredSize(contentComponent);
    }
    
    /**
     * Computes the dialog strings once at class initialisation: a one-character input is XORed
     * with a constant, each character with a key chosen by index modulo 5, and the result is
     * interned.
     */
    private static char[] decodeChars(String string) { char[] chars = string.toCharArray(); if (chars.length == 1) { chars[0] ^= 0x2D; } return chars; } private static String decodeString(char[] chars) { for (int i = 0, top = (chars = chars).length; i < top; i++) chars[i] ^= ((i % 5) == 0 ? 0x3E : ((i % 5) == 1 ? 0x24 : ((i % 5) == 2 ? 0x45 : ((i % 5) == 3 ? 0x4C : ('-')))));  return new String(chars).intern(); }

}
