package com.jgoodies.validation.demo.view;

import com.jgoodies.b.d.b;
import com.jgoodies.dialog.n;
import com.jgoodies.looks.p;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JList;

/**
 * Builds the panel that contains the list.
 */
final class ListPanel extends n {


    // Fields ***************************************************************

    private final b<ExampleItem> listModel;
    private JList list;

    private static final String strings = decodeString(decodeChars(""));


    // Instance Creation ****************************************************

    ListPanel(b<ExampleItem> selectionHolder) {
        this.listModel = selectionHolder;
    }


    // Component Initialization *********************************************

    private void initList() {
        list = com.jgoodies.b.a.c.createList(listModel, new ItemRenderer());
    }


    // Component Creation ***************************************************

    @Override
    protected JComponent b() {
        initList();
        com.jgoodies.d.g.g panel = new com.jgoodies.d.g.g(null, strings);
        panel.a(com.jgoodies.uifextras.f.f.a(list));
        panel.setMinimumSize(getPanelSize());
        return panel;
    }

    private Dimension getPanelSize() {
        return p.D
             ? new Dimension(160, 200)
             : new Dimension(180, 230);
    }

    private static char[] decodeChars(String string) { char[] chars = string.toCharArray(); if (chars.length == 1) { chars[0] ^= 0x36; } return chars; } private static String decodeString(char[] chars) { for (int i = 0, top = (chars = chars).length; i < top; i++) chars[i] ^= ((i % 5) == 0 ? 0x6F : ((i % 5) == 1 ? 0x56 : ((i % 5) == 2 ? 0x7C : ((i % 5) == 3 ? 0x04 : ('6')))));  return new String(chars).intern(); }
}
