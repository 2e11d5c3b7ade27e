/*
 * A JTable that asks for a viewport exactly as large as its full preferred size.
 */
package com.jgoodies.uifextras.table;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A table whose scroll pane viewport shows all of its rows and columns,
 * so it needs no scroll bars.
 */
public class FixedTable extends JTable {

    public FixedTable(TableModel model) {
        super(model);
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        // The whole table's preferred size is returned instead of the JTable default, so an
        // enclosing scroll pane sizes itself to every row and column.
        return getPreferredSize();
    }

}
