/*
 * Tests DefaultFormBuilder's cursor: appending components, separators and rows moves the current
 * row down and adds content rows and line gaps as needed. Laying out the finished panel then shows
 * the expected offsets, where a line gap is 3 vertical dialog units. A separator fills the whole
 * row even over a right-aligned first column.
 */
package com.jgoodies.forms.builder;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.DialogUnits;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class DefaultFormBuilderTest {

    private static JComponent box() {
        JPanel box = new JPanel();
        box.setPreferredSize(new Dimension(10, 30));
        return box;
    }

    @Test
    void appendsRowsAndLineGapsAsTheCursorMovesDown() {
        FormLayout layout = new FormLayout("pref, 4px, pref, 4px, pref, 4px, pref");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        JComponent first = box(), field1 = box(), field2 = box(), bar = box();

        builder.append(first, 1);
        builder.appendSeparator("Title");  // mid-row: a line gap, the separator, then below it
        // Row 1 holds the first box, row 2 the line gap, row 3 the separator; the cursor already
        // points at row 4, which appendRow adds next.
        assertEquals(3, layout.getRowCount());
        assertEquals(4, builder.getRow());
        builder.addLabel("Head", new CellConstraints().xy(3, builder.getRow()));
        builder.appendRow("20px");
        // From row 4 the cursor moves to row 6, and row 5 becomes the line gap before "One".
        builder.nextLine(2);
        // The label and three components fill columns 1, 3, 5 and 7, the whole row.
        builder.append("One", field1, box(), box());
        builder.append("Two", field2, box(), box());  // the row is full: next line after a gap
        builder.appendRow("9px");
        builder.nextLine(2);
        builder.append(bar, 7);
        // Final rows: 8 holds "Two" after gap row 7, 9 is the 9px row, and 10 holds the bar
        // spanning all 7 columns.
        assertEquals(10, layout.getRowCount());
        assertEquals(10, builder.getRow());

        JPanel panel = builder.getPanel();
        panel.setSize(panel.getPreferredSize());
        panel.doLayout();
        int lineGap = DialogUnits.verticalToPixels(3, panel);
        Component separator = panel.getComponent(1);
        // A 30-pixel content row plus one line gap separates first and separator; field2 and bar
        // are 30 plus the 9px row apart.
        assertEquals(30 + lineGap, separator.getY() - first.getY());
        assertEquals(panel.getWidth(), separator.getWidth());
        assertEquals(field1.getX(), field2.getX());
        assertEquals(30 + lineGap, field2.getY() - field1.getY());
        assertEquals(30 + 9, bar.getY() - field2.getY());
        assertEquals(panel.getWidth(), bar.getWidth());
    }

    @Test
    void separatorFillsTheRowOverARightAlignedColumn() {
        FormLayout layout = new FormLayout("right:pref, 4px, pref");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        JComponent wide = box();
        wide.setPreferredSize(new Dimension(200, 30));
        builder.append(wide, 1);
        builder.appendSeparator("Title");

        JPanel panel = builder.getPanel();
        panel.setSize(panel.getPreferredSize());
        panel.doLayout();
        // 204 is the 200-pixel column plus the 4px gap: the separator spans the row instead of
        // taking column 1's right alignment.
        assertEquals(204, panel.getComponent(1).getWidth());
    }
}
