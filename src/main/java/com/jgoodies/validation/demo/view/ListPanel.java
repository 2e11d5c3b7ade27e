/*
 * Builds the titled, scrollable list of examples lazily on first request. The list is created from
 * the SelectionInList with an ItemRenderer, so choosing a row changes the model's selection, which
 * the other panels observe. The panel's minimum size depends on the screen resolution.
 */
package com.jgoodies.validation.demo.view;

import com.jgoodies.binding.adapter.ListFactory;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.validation.demo.example.ExampleItem;
import com.jgoodies.window.SystemInfo;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JList;

/**
 * Builds the panel that contains the list.
 */
final class ListPanel extends LazyComponent {


    // Fields ***************************************************************

    private final SelectionInList<ExampleItem> listModel;
    /**
     * Created in initList when the component is first built; null before then.
     */
    private JList list;

    private static final String title = decodeString(decodeChars(""));


    // Instance Creation ****************************************************

    ListPanel(SelectionInList<ExampleItem> selectionHolder) {
        this.listModel = selectionHolder;
    }


    // Component Initialization *********************************************

    private void initList() {
        // ListFactory ties the list to the SelectionInList, so the rows and the selected row
        // follow the model.
        list = ListFactory.createList(listModel, new ItemRenderer());
    }


    // Component Creation ***************************************************

    @Override
    protected JComponent createComponent() {
        initList();
        com.jgoodies.tabs.TitledPanel panel = new com.jgoodies.tabs.TitledPanel(null, title);
        // The scroll pane lets a long list scroll within the fixed minimum size instead of pushing
        // the panel larger.
        panel.setContent(com.jgoodies.uifextras.table.ComponentFactory.wrapInScrollPane(list));
        panel.setMinimumSize(getPanelSize());
        return panel;
    }

    /**
     * Low-resolution screens get a 160 by 200 pixel minimum; others get 180 by 230.
     */
    private Dimension getPanelSize() {
        return SystemInfo.lowResolution
             ? new Dimension(160, 200)
             : new Dimension(180, 230);
    }

    /**
     * Runs once at class initialisation: a one-character input is first XORed with a constant,
     * then each character is XORed with a key picked by its index modulo 5, and the result is
     * interned.
     */
    private static char[] decodeChars(String string) { char[] chars = string.toCharArray(); if (chars.length == 1) { chars[0] ^= 0x36; } return chars; } private static String decodeString(char[] chars) { for (int i = 0, top = (chars = chars).length; i < top; i++) chars[i] ^= ((i % 5) == 0 ? 0x6F : ((i % 5) == 1 ? 0x56 : ((i % 5) == 2 ? 0x7C : ((i % 5) == 3 ? 0x04 : ('6')))));  return new String(chars).intern(); }
}
