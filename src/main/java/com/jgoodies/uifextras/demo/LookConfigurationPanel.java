/*
 * Builds two side-by-side lists bound to the model's configuration selection and theme selection,
 * so choosing in either list updates the model directly.
 */
package com.jgoodies.uifextras.demo;

import com.jgoodies.binding.adapter.ListFactory;

import java.awt.GridLayout;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.metal.MetalTheme;

/**
 * Builds the look configuration panel: the list of looks
 * beside the list of the selected look's themes.
 */
public final class LookConfigurationPanel {

    private final LookConfigurationModel model;

    public LookConfigurationPanel(LookConfigurationModel model) {
        this.model = model;
    }

    /**
     * Builds and returns the panel.
     *
     * @return the look configuration panel
     */
    public JComponent build() {
        ListCellRenderer<Object> plain = new DefaultListCellRenderer();
        // Shows themes by their getName text instead of their toString. Any other value is passed
        // through unchanged to the default renderer.
        ListCellRenderer<Object> themeRenderer = (list, value, index, selected, focused) ->
            plain.getListCellRendererComponent(list,
                value instanceof MetalTheme ? ((MetalTheme) value).getName() : value,
                index, selected, focused);
        // One row with two equal columns and a 10-pixel horizontal gap: looks on the left, themes
        // on the right.
        JPanel panel = new JPanel(new GridLayout(1, 2, 10, 0));
        panel.add(new JScrollPane(ListFactory.createList(model.getConfigurationSelection(), plain)));
        panel.add(new JScrollPane(ListFactory.createList(model.getThemeSelection(), themeRenderer)));
        return panel;
    }
}
