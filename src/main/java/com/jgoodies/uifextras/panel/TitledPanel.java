/*
 * Copies a Properties object into two-column rows, sorts them by the text of the column the
 * subclass chooses, and shows them in a scrolled table.
 */
package com.jgoodies.uifextras.panel;

import com.jgoodies.uifextras.table.ComponentFactory;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Properties;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * A panel that shows the given properties as a table of key-value rows,
 * sorted by the column that {@link #defaultIndex()} names.
 */
public abstract class TitledPanel extends JPanel {

    final String[] columnNames;
    final Object[][] rowData;

    public TitledPanel(Properties properties, String[] columnNames) {
        super(new BorderLayout());
        this.columnNames = columnNames;
        // There is one row per property entry, and each row holds the key and the value.
        rowData = new Object[properties.size()][];
        int row = 0;
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            rowData[row++] = new Object[] {entry.getKey(), entry.getValue()};
        }
        // Called from this constructor, before a subclass's own fields are initialised, so the
        // result can only rest on constants.
        int column = defaultIndex();
        // The values are compared as strings. For example, with index 0 the keys "b" and "a" put
        // the "a" row first. The sort is stable, so equal texts keep the entry set's order.
        Arrays.sort(rowData, Comparator.comparing(r -> String.valueOf(r[column])));
        // The rows are sorted before the table is created.
        add(ComponentFactory.wrapInScrollPane(new JTable(new RowTableModel(this))));
    }

    /**
     * Returns the index of the column the rows are sorted by.
     *
     * @return 0 for the keys, 1 for the values
     */
    protected abstract int defaultIndex();

}
