/*
 * Holds a FormLayout and the panel it lays out, and installs the layout on the panel at
 * construction. Components go to the panel together with their CellConstraints, which the layout
 * copies. Borders can be set directly, or toggled between a stored default border and none.
 */
package com.jgoodies.forms.builder;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Fills a panel that is laid out by a {@link FormLayout}.
 */
public class FormBuilder {

    /**
     * Package-visible so that builders in this package can append rows and read column and row
     * counts.
     */
    final FormLayout layout;
    private final JPanel panel;
    /**
     * Null until set, so setBordered(true) before setDefaultBorder leaves the panel without a
     * border.
     */
    private Border defaultBorder;

    public FormBuilder(FormLayout layout) {
        this(layout, new JPanel());
    }

    public FormBuilder(FormLayout layout, JPanel panel) {
        this.layout = layout;
        this.panel = panel;
        // Replaces whatever layout a given panel already had.
        panel.setLayout(layout);
    }

    public void setBorder(Border border) {
        panel.setBorder(border);
    }

    /** Sets the border the panel gets while it is bordered. */
    public void setDefaultBorder(Border border) {
        defaultBorder = border;
    }

    /** Gives the panel the default border, or takes its border away. */
    public void setBordered(boolean bordered) {
        panel.setBorder(bordered ? defaultBorder : null);
    }

    public void setOpaque(boolean opaque) {
        panel.setOpaque(opaque);
    }

    public void add(Component component, CellConstraints cc) {
        panel.add(component, cc);
    }

    public JPanel getPanel() {
        return panel;
    }

}
