/*
 * Builds a TitledPanel over a Properties object and inspects the table inside its scroll pane. The
 * sample values are prefixed so that sorting by value would give a different row order than
 * sorting by key. The expected order therefore shows that rows are sorted by key.
 */
package com.jgoodies.uifextras.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class PropertyTableTest {

    private static JTable tableOf(Properties properties) {
        TitledPanel panel = new TitledPanel(properties, new String[] {"Key", "Value"}) {
            @Override
            protected int defaultIndex() {
                return 0;
            }
        };
        // Assumes the panel's first child is a scroll pane whose viewport view is the table. Any
        // other layout fails here with a ClassCastException.
        return (JTable) ((JScrollPane) panel.getComponent(0)).getViewport().getView();
    }

    private static Properties sample() {
        Properties properties = new Properties();
        properties.put("os.name", "b-system");
        properties.put("java.version", "c-17");
        properties.put("user.dir", "a-home");
        return properties;
    }

    @Test
    void showsOneRowPerPropertySortedByKey() {
        JTable table = tableOf(sample());
        assertEquals(2, table.getColumnCount());
        assertEquals("Key", table.getColumnName(0));
        assertEquals("Value", table.getColumnName(1));
        assertEquals(3, table.getRowCount());
        assertEquals("java.version", table.getValueAt(0, 0));
        assertEquals("c-17", table.getValueAt(0, 1));
        assertEquals("os.name", table.getValueAt(1, 0));
        assertEquals("user.dir", table.getValueAt(2, 0));
        assertEquals("a-home", table.getValueAt(2, 1));
    }
}
