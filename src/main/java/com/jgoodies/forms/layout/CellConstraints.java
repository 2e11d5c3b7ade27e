/*
 * A mutable cell description: the setters overwrite position, span and alignment and return the
 * same object, so calls can be chained or the object reused. An alignment of DEFAULT defers to the
 * column's or row's own alignment. FormLayout stores a copy on each add, so later changes to a
 * reused object do not move components that were already added.
 */
package com.jgoodies.forms.layout;

/**
 * Describes the cell of a component in a {@link FormLayout}: its column and
 * row (1-based), how many columns and rows it spans, and its alignment.
 * The setters return this object; the layout keeps a copy on each add.
 */
public final class CellConstraints {

    /**
     * Defaults to a single cell at column 1, row 1 with default alignment.
     */
    int gridX = 1;
    int gridY = 1;
    int gridWidth = 1;
    int gridHeight = 1;
    int hAlign = FormLayout.DEFAULT;
    int vAlign = FormLayout.DEFAULT;

    public CellConstraints xy(int col, int row) {
        return xywh(col, row, 1, 1);
    }

    /**
     * Sets the cell and its alignment, given as
     * <code>"horizontal, vertical"</code>, e.g. <code>"right, top"</code>;
     * <code>default</code> takes the alignment of the column or row.
     */
    public CellConstraints xy(int col, int row, String align) {
        return xyw(col, row, 1, align);
    }

    public CellConstraints xyw(int col, int row, int colSpan) {
        return xywh(col, row, colSpan, 1);
    }

    /** Sets the cells and their alignment, given as in {@link #xy(int, int, String)}. */
    public CellConstraints xyw(int col, int row, int colSpan, String align) {
        // This resets both alignments to default first; they are set from the string below.
        xyw(col, row, colSpan);
        // Needs two parts; "default" maps to -1 through alignment, which equals DEFAULT.
        String[] parts = align.split(",");
        hAlign = FormLayout.alignment(parts[0].trim(), true);
        vAlign = FormLayout.alignment(parts[1].trim(), false);
        return this;
    }

    public CellConstraints xywh(int col, int row, int colSpan, int rowSpan) {
        gridX = col;
        gridY = row;
        gridWidth = colSpan;
        gridHeight = rowSpan;
        hAlign = FormLayout.DEFAULT;
        vAlign = FormLayout.DEFAULT;
        return this;
    }

    /**
     * Lets one object be reused for several adds, as the separator code does with two cells of one
     * constraints object.
     */
    CellConstraints copy() {
        CellConstraints copy = new CellConstraints().xywh(gridX, gridY, gridWidth, gridHeight);
        copy.hAlign = hAlign;
        copy.vAlign = vAlign;
        return copy;
    }

}
