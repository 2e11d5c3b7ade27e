/*
 * Fills a FormLayout panel through a cursor of 1-based column and row. The cursor skips one column
 * after each component and expects a gap column to follow every component column. Rows are created
 * only when a component lands in them. Rows the cursor jumped over become 3dlu gap rows, and the
 * row actually used becomes a centered preferred row. A component whose start column lies past the
 * last column wraps two rows down, which leaves a gap row in between.
 */
package com.jgoodies.forms.builder;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * Builds a form row by row: a cursor moves over the cells, components are
 * appended at the cursor, and rows are appended to the layout as the cursor
 * reaches them. Rows the cursor skips become line gaps; a component that
 * does not fit the row goes to the next line, after a line gap.
 */
public class DefaultFormBuilder extends FormBuilder {

    private static final String ROW = "center:pref";
    private static final String LINE_GAP = "3dlu";

    /**
     * The cursor, always 1-based; nextLine resets the column to 1.
     */
    private int column = 1;
    private int row = 1;

    public DefaultFormBuilder(FormLayout layout) {
        super(layout);
    }

    /** Sets the default dialog border. */
    public void setDefaultDialogBorder() {
        setBorder(Borders.DEFAULT_DIALOG);
    }

    /**
     * Appends a separator with the given title that fills all columns, on a
     * new line; the cursor moves to the row below it.
     */
    public void appendSeparator(String title) {
        // A separator always starts at column 1 of a fresh line, two rows down so that a gap row
        // sits above it.
        if (column > 1) {
            nextLine(2);
        }
        JPanel separator = new JPanel(new FormLayout("pref, 4dlu, pref:grow", ROW));
        separator.setOpaque(false);
        CellConstraints cc = new CellConstraints();
        separator.add(new JLabel(title), cc.xy(1, 1));
        separator.add(new JSeparator(), cc.xy(3, 1));
        // The cursor is at column 1 here, so spanning getColumnCount columns covers the whole
        // width; "fill" stretches the title and line across it.
        append(separator, layout.getColumnCount(), "fill, default");
        // Only one row down, so the next component sits directly below the separator with no gap
        // row.
        nextLine(1);
    }

    /** Returns the cursor row. */
    public int getRow() {
        return row;
    }

    /** Adds a label with the given text at the given cell. */
    public void addLabel(String text, CellConstraints cc) {
        add(new JLabel(text), cc);
    }

    /** Appends rows of the given specs to the layout. */
    public void appendRow(String rowSpecs) {
        layout.appendRow(rowSpecs);
    }

    /** Moves the cursor down the given number of rows, to the first column. */
    public void nextLine(int rows) {
        row += rows;
        column = 1;
    }

    /** Appends a label with the given text and three components, each in its own column. */
    public void append(String label, Component c1, Component c2, Component c3) {
        // From column 1 the four parts land in columns 1, 3, 5 and 7; with fewer columns, later
        // parts wrap to the next line.
        append(new JLabel(label), 1);
        append(c1, 1);
        append(c2, 1);
        append(c3, 1);
    }

    /**
     * Appends the component over the given number of columns at the cursor;
     * the cursor moves past it and the gap column that follows.
     */
    public void append(Component component, int columnSpan) {
        append(component, columnSpan, "default, default");
    }

    private void append(Component component, int columnSpan, String align) {
        // The cursor has passed the last column, so the line wraps.
        if (column > layout.getColumnCount()) {
            nextLine(2);
        }
        // Adds gap rows until only the cursor row is missing, then adds that row; for example,
        // with 1 row and the cursor at row 3 it appends a 3dlu gap and then a preferred row.
        while (layout.getRowCount() < row) {
            layout.appendRow(layout.getRowCount() + 1 < row ? LINE_GAP : ROW);
        }
        add(component, new CellConstraints().xyw(column, row, columnSpan, align));
        // Moves past the span and the gap column that follows; a single-column component at column
        // 1 leaves the cursor at column 3.
        column += columnSpan + 1;
    }

}
