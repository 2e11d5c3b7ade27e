package com.jgoodies.validation.demo.view;

import com.jgoodies.b.b.m;
import com.jgoodies.b.e.db;
import com.jgoodies.dialog.n;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 * Builds the panel that contains the text area.
 */
final class TextAreaPanel extends n {


    // Fields ***************************************************************

    private final m<ExampleItem> model;
    private JTextArea textArea;

    private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")), };


    // Instance Creation ****************************************************

    TextAreaPanel(db valueModel) {
        this.model = new m<ExampleItem>(valueModel, false);
    }


    // Component Initialization *********************************************

    private void initTextArea() {
        textArea = com.jgoodies.uifextras.f.f.b();
        textArea.setColumns(60);
        textArea.setRows(5);
        textArea.setMargin(new Insets(6, 10, 4, 6));
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        com.jgoodies.b.a.d.bind(textArea, model.getValueModel(strings[1]));
    }


    // Component Creation ***************************************************

    @Override
    protected JComponent b() {
        initTextArea();
        com.jgoodies.d.g.g panel = new com.jgoodies.d.g.g(null, strings[0]);
        panel.a(textArea);
        return panel;
    }

    private static char[] decodeChars(String string) { char[] chars = string.toCharArray(); if (chars.length == 1) { chars[0] ^= 0x22; } return chars; } private static String decodeString(char[] chars) { for (int i = 0, top = (chars = chars).length; i < top; i++) chars[i] ^= ((i % 5) == 0 ? 0x43 : ((i % 5) == 1 ? 0x21 : ((i % 5) == 2 ? 0x4A : ((i % 5) == 3 ? 0x70: ('"')))));  return new String(chars).intern(); }
}
