package com.jgoodies.validation.demo.view;

import com.jgoodies.b.b.l;
import com.jgoodies.b.d.b;
import com.jgoodies.dialog.n;
import com.jgoodies.looks.p;
import com.jgoodies.validation.demo.action.MenuActions;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Builds the main panel with the list, the text area and the builder panel.
 */
final class MainPanel extends n {


    // Fields ***************************************************************

    private final b<ExampleItem> model;
    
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
        listPanel = new ListPanel(model);
        textPanel = new TextAreaPanel(model.getSelectionHolder());
        detailPanel = new BuilderPanel(model.getSelectionHolder());
    }


    // Component Creation ***************************************************

    @Override
    protected JComponent b() {
        int hasShown = PreferencesDialog.openCount;        
        initPanels();
        com.jgoodies.c.c.h layout = new com.jgoodies.c.c.h(strings[2], strings[0]);

        com.jgoodies.c.a.d builder = new com.jgoodies.c.a.d(layout);
        builder.a(com.jgoodies.c.b.a_2.a(com.jgoodies.d.i.j.d ?  strings[1] :  strings[3]));

        com.jgoodies.c.c.b cc = new com.jgoodies.c.c.b();
        builder.a(listPanel.a(),   cc.a(1, 1, 1, 3));
        builder.a(textPanel.a(),   cc.a(3, 1));
        builder.a(detailPanel.a(), cc.a(3, 3));

        builder.o().setPreferredSize(getPanelSize());
        JPanel mainPanel = builder.o();
        if (hasShown != 0) {
            l.c_2 = !l.c_2;
        }
        return mainPanel;
    }

    private Dimension getPanelSize() {
        return p.D 
             ? new Dimension(640, 540)
             : new Dimension(700, 580);
    }

    private static char[] decodeChars(String string) { char[] chars = string.toCharArray(); if (chars.length == 1) { chars[0] ^= 0x57; } return chars; } private static String decodeString(char[] chars) { for (int i = 0, top = (chars = chars).length; i < top; i++) chars[i] ^= ((i % 5) == 0 ? 0x6E : ((i % 5) == 1 ? 0x76 : ((i % 5) == 2 ? 0x10 : ((i % 5) == 3 ? 0x5B : ('W')))));  return new String(chars).intern(); }

}
