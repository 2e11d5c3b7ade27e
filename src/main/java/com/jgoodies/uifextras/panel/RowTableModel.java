/*
 * Presents the owning TitledPanel's columnNames and rowData arrays as a Swing table model, reading
 * them afresh on every call; refresh tells listeners to reload after those arrays change.
 */
package com.jgoodies.uifextras.panel;

import javax.swing.table.AbstractTableModel;

class RowTableModel extends AbstractTableModel {

    RowTableModel(TitledPanel owner)
    {
        this.owner = owner;
    }

    public int getColumnCount()
    {
        return owner.columnNames.length;
    }

    public int getRowCount()
    {
        return owner.rowData.length;
        
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // A row index at or beyond rowData's length yields null instead of an exception.
        return rowIndex < owner.rowData.length
            ? owner.rowData[rowIndex][columnIndex]
            : null;
    }

    @Override
    public String getColumnName(int column)
    {
        return owner.columnNames[column];
    }

    public void refresh()
    {
        fireTableDataChanged();
    }
    
    final TitledPanel owner;

}
