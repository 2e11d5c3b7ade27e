/*
 * Lays out the main window content. The example list spans the left column, and the text area and
 * builder panel are stacked on the right, all driven by one SelectionInList. The three child
 * panels are created when this component is first built. Layout specs and border specs come from
 * the strings table, with the border chosen by whether the system is macOS.
 */
package com.jgoodies.validation.demo.view;

import com.jgoodies.binding.beans.SharedFlags;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.validation.demo.action.MenuActions;
import com.jgoodies.validation.demo.example.ExampleItem;
import com.jgoodies.window.SystemInfo;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Builds the main panel with the list, the text area and the builder panel.
 */
final class MainPanel extends LazyComponent {


    // Fields ***************************************************************

    private final SelectionInList<ExampleItem> model;
    
    private ListPanel listPanel;
    private TextAreaPanel textPanel;
    private BuilderPanel detailPanel;
    
    private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), };


    // Instance Creation ****************************************************

    MainPanel(MenuActions actions) {
        this.model = actions.getSelectionHolder();
    }


    // Component Initialization *********************************************

    private void initPanels() {
        // ListPanel receives the whole SelectionInList so it can show and change the selection;
        // the next two receive only its selection holder, a ValueModel holding the selected
        // ExampleItem or null.
        listPanel = new ListPanel(model);
        textPanel = new TextAreaPanel(model.getSelectionHolder());
        detailPanel = new BuilderPanel(model.getSelectionHolder());
    }


    // Component Creation ***************************************************

    @Override
    protected JComponent createComponent() {
        int hasShown = PreferencesDialog.openCount;        
        initPanels();
        // FormLayout takes the column spec first, then the row spec; the constraints below address
        // columns 1 and 3 and rows 1 to 3, so the specs must define at least that many.
        com.jgoodies.forms.layout.FormLayout layout = new com.jgoodies.forms.layout.FormLayout(strings[2], strings[0]);

        com.jgoodies.forms.builder.FormBuilder builder = new com.jgoodies.forms.builder.FormBuilder(layout);
        // macOS gets a different empty-border spec from the strings table than other systems.
        builder.setBorder(com.jgoodies.forms.factories.Borders.createEmptyBorder(SystemInfo.isMacOs ?  strings[1] :  strings[3]));

        com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
        // xywh(1, 1, 1, 3) places the list in column 1 starting at row 1, one column wide and
        // three rows tall, so it runs alongside both right-hand panels.
        builder.add(listPanel.getComponent(),   cc.xywh(1, 1, 1, 3));
        builder.add(textPanel.getComponent(),   cc.xy(3, 1));
        builder.add(detailPanel.getComponent(), cc.xy(3, 3));

        // The preferred size depends on resolution: 640 by 540 pixels on low-resolution screens,
        // otherwise 700 by 580.
        builder.getPanel().setPreferredSize(getPanelSize());
        JPanel mainPanel = builder.getPanel();
        if (hasShown != 0) {
            SharedFlags.toggled = !SharedFlags.toggled;
        }
        return mainPanel;
    }

    private Dimension getPanelSize() {
        return SystemInfo.lowResolution 
             ? new Dimension(640, 540)
             : new Dimension(700, 580);
    }

    /**
     * Computes the layout and border strings once at class initialisation: a one-character input
     * is XORed with a constant, each character with a key picked by index modulo 5, and the result
     * is interned.
     */
    private static char[] decodeChars(String string) { char[] chars = string.toCharArray(); if (chars.length == 1) { chars[0] ^= 0x57; } return chars; } private static String decodeString(char[] chars) { for (int i = 0, top = (chars = chars).length; i < top; i++) chars[i] ^= ((i % 5) == 0 ? 0x6E : ((i % 5) == 1 ? 0x76 : ((i % 5) == 2 ? 0x10 : ((i % 5) == 3 ? 0x5B : ('W')))));  return new String(chars).intern(); }

}
