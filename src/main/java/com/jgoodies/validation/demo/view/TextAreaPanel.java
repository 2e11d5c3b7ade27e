/*
 * Shows a wrapped, multi-line text area bound to one property of the selected ExampleItem, inside
 * a titled panel built lazily. A BeanAdapter over the selection holder turns that bean property
 * into a ValueModel, so a new selection shows the new item's value. The text area is created and
 * bound only when the component is first requested.
 */
package com.jgoodies.validation.demo.view;

import com.jgoodies.binding.adapter.TextBinding;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 * Builds the panel that contains the text area.
 */
final class TextAreaPanel extends LazyComponent {


    // Fields ***************************************************************

    private final BeanAdapter<ExampleItem> model;
    private JTextArea textArea;

    private static final String[] strings = { decodeString(decodeChars("")), decodeString(decodeChars("")), };


    // Instance Creation ****************************************************

    TextAreaPanel(ValueModel valueModel) {
        // With observeChanges false, the adapter registers no listener on the item, so a property
        // change made elsewhere on the same item does not reach the text area until the selection
        // changes.
        this.model = new BeanAdapter<ExampleItem>(valueModel, false);
    }


    // Component Initialization *********************************************

    private void initTextArea() {
        textArea = com.jgoodies.uifextras.table.ComponentFactory.createTextArea();
        // Columns and rows set the preferred size in character units: 60 characters wide and 5
        // lines tall.
        textArea.setColumns(60);
        textArea.setRows(5);
        // Insets are top, left, bottom, right: 6, 10, 4 and 6 pixels.
        textArea.setMargin(new Insets(6, 10, 4, 6));
        textArea.setLineWrap(true);
        // Lines break at word boundaries instead of in the middle of a word.
        textArea.setWrapStyleWord(true);
        // The key in strings[1] names the bound ExampleItem property, so it must match a property
        // the adapter can find on ExampleItem.
        TextBinding.bind(textArea, model.getValueModel(strings[1]));
    }


    // Component Creation ***************************************************

    @Override
    protected JComponent createComponent() {
        initTextArea();
        com.jgoodies.tabs.TitledPanel panel = new com.jgoodies.tabs.TitledPanel(null, strings[0]);
        panel.setContent(textArea);
        return panel;
    }

    /**
     * Computes the title and property-name strings once at class initialisation: a one-character
     * input is XORed with a constant, each character with a key chosen by index modulo 5, and the
     * result is interned.
     */
    private static char[] decodeChars(String string) { char[] chars = string.toCharArray(); if (chars.length == 1) { chars[0] ^= 0x22; } return chars; } private static String decodeString(char[] chars) { for (int i = 0, top = (chars = chars).length; i < top; i++) chars[i] ^= ((i % 5) == 0 ? 0x43 : ((i % 5) == 1 ? 0x21 : ((i % 5) == 2 ? 0x4A : ((i % 5) == 3 ? 0x70: ('"')))));  return new String(chars).intern(); }
}
