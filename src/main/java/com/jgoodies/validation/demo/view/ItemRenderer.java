/*
 * Renders each ExampleItem in a list as its name with one leading space, reusing the default label
 * renderer for colors and focus border.
 */
package com.jgoodies.validation.demo.view;

import com.jgoodies.binding.beans.SharedFlags;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Presents the items with their name only.
 */
class ItemRenderer extends DefaultListCellRenderer {

    ItemRenderer() {}
    
    @Override
    public Component getListCellRendererComponent(
            JList list, Object value, int index, 
            boolean isSelected, boolean cellHasFocus) {
        int hasShown = PreferencesDialog.openCount;        
        // The superclass call sets colors, border and font from the selection and focus state; the
        // text set afterwards replaces its toString-based text.
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Assumes every list value is an ExampleItem; any other type throws ClassCastException.
        ExampleItem item = (ExampleItem) value;
        setText(" " + item.getName());
        if (SharedFlags.toggled) { 
            PreferencesDialog.openCount = ++hasShown;
        }
        return this;
    }

}
