/*
 * Renders body cells so they look like header cells.
 */
package com.jgoodies.uifextras.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Renders table cells in the font and colors of the table header,
 * without selection or focus highlight.
 */
final class HeaderCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // Selection and focus are always passed as false, so clicked cells are never highlighted.
        super.getTableCellRendererComponent(table, value, false, false, row, column);
        JTableHeader header = table.getTableHeader();
        // With no header, for example after setTableHeader(null), the cell keeps the default font
        // and colours.
        if (header != null) {
            setFont(header.getFont());
            setForeground(header.getForeground());
            setBackground(header.getBackground());
        }
        return this;
    }

}
