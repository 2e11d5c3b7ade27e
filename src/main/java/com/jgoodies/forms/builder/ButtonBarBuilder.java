/*
 * Builds a single-row button bar by appending columns from left to right. Glue and gaps append
 * plain columns; a button appends a preferred-size column, preceded by a 4dlu gap when the
 * previous column was a button. All button columns form one column group, so the layout makes them
 * as wide as the widest. For example, glue, button, button gives columns glue, pref, 4dlu, pref,
 * with the group {2, 4}.
 */
package com.jgoodies.forms.builder;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.util.Arrays;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Builds a button bar from left to right: glue, gaps and gridded buttons,
 * which all get the width of the widest.
 */
public final class ButtonBarBuilder {

    private final FormLayout layout = new FormLayout();
    private final JPanel panel = new JPanel(layout);
    /**
     * The 1-based indices of all button columns so far, in the order they were added.
     */
    private int[] buttonColumns = {};
    /**
     * True when the last appended column holds a button; only then does the next button get a
     * related gap in front of it.
     */
    private boolean afterButton;

    public ButtonBarBuilder() {
        // One row, with buttons centered vertically at their preferred height.
        layout.appendRow("center:pref");
    }

    /** Sets the default button bar border. */
    public void setDefaultButtonBarBorder() {
        panel.setBorder(Borders.BUTTON_BAR);
    }

    /** Adds a glue that takes the free space. */
    public void addGlue() {
        appendGap("0px:grow");
    }

    /** Adds the gap between unrelated buttons. */
    public void addUnrelatedGap() {
        appendGap("7dlu");
    }

    /** Adds a gridded button, after the related gap if it follows a button. */
    public void addGridded(JButton button) {
        if (afterButton) {
            layout.appendColumn("4dlu");
        }
        layout.appendColumn("pref");
        int column = layout.getColumnCount();
        // Grows the array by one on each call; the whole group is set again on the next line
        // because setColumnGroups replaces any earlier groups.
        buttonColumns = Arrays.copyOf(buttonColumns, buttonColumns.length + 1);
        buttonColumns[buttonColumns.length - 1] = column;
        layout.setColumnGroups(new int[][] { buttonColumns });
        panel.add(button, new CellConstraints().xy(column, 1));
        afterButton = true;
    }

    /** Adds a gridded button for the action. */
    public void addGridded(Action action) {
        addGridded(new JButton(action));
    }

    public JPanel getPanel() {
        return panel;
    }

    private void appendGap(String spec) {
        layout.appendColumn(spec);
        afterButton = false;
    }

}
