/*
 * Tests FormLayout's sizing and placement with panels of fixed preferred sizes whose minimum width
 * is a quarter of that. The tests cover spans and growing columns, column and cell alignment,
 * pref, min and default sizes, widening of columns for spanning components, column groups,
 * rejected specs and alignments, and aliases and dialog units converted by the font.
 */
package com.jgoodies.forms.layout;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.forms.factories.Borders;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.junit.jupiter.api.Test;

class FormLayoutTest {

    private static JComponent box(int width, int height) {
        JPanel box = new JPanel();
        box.setPreferredSize(new Dimension(width, height));
        box.setMinimumSize(new Dimension(width / 4, height));
        return box;
    }

    private static JPanel laidOut(JPanel panel, int width, int height) {
        panel.setSize(width, height);
        panel.doLayout();
        return panel;
    }

    @Test
    void placesCellsAndSpansAndGivesFreeSpaceToGrowingColumns() {
        JPanel panel = new JPanel(new FormLayout("pref, 10px, pref:grow", "pref, 5px, pref"));
        panel.setBorder(new EmptyBorder(1, 2, 3, 4));
        CellConstraints cc = new CellConstraints();
        JComponent a = box(30, 20), b = box(40, 20), c = box(50, 10);
        panel.add(a, cc.xy(1, 1));
        panel.add(b, cc.xy(3, 1));
        panel.add(c, cc.xyw(1, 3, 3));
        // Columns 30, 10 and 40 make 80, which already covers c's 50 span; adding the border's 2
        // and 4 gives 86. The height is 20+5+10 plus 1 and 3, giving 39.
        assertEquals(new Dimension(86, 39), panel.getPreferredSize());

        // 40 pixels beyond the preferred 86 all go to the growing column, 40+40=80, so b starts at
        // 2+30+10=42 and c spans 120.
        laidOut(panel, 126, 39);
        assertEquals(new Rectangle(2, 1, 30, 20), a.getBounds());
        assertEquals(new Rectangle(42, 1, 80, 20), b.getBounds());
        assertEquals(new Rectangle(2, 26, 120, 10), c.getBounds());
    }

    @Test
    void alignsByColumnAndRowUnlessTheCellSaysOtherwise() {
        JPanel panel = new JPanel(new FormLayout("right:50px, 50px", "top:30px, 30px"));
        CellConstraints cc = new CellConstraints();
        JComponent byColumn = box(20, 10), byCell = box(20, 10), filled = box(20, 10), centered = box(20, 10);
        panel.add(byColumn, cc.xy(1, 1));
        panel.add(byCell, cc.xy(1, 2, "left, bottom"));
        panel.add(filled, cc.xy(2, 1));
        panel.add(centered, cc.xy(2, 2, "center, fill"));
        laidOut(panel, 100, 60);
        // The right column alignment puts byColumn at 50-20=30; byCell overrides it to left and
        // bottom, giving y=30+30-10=50.
        assertEquals(new Rectangle(30, 0, 20, 10), byColumn.getBounds());
        assertEquals(new Rectangle(0, 50, 20, 10), byCell.getBounds());
        assertEquals(new Rectangle(50, 0, 50, 10), filled.getBounds());
        // With no horizontal alignment given, filled takes the column's full 50 width; centered is
        // at 50+(50-20)/2=65 and fills its 30-pixel row.
        assertEquals(new Rectangle(65, 30, 20, 30), centered.getBounds());
    }

    @Test
    void measuresPrefMinAndDefaultColumnsAndShrinksDefaultsWhenShort() {
        JPanel panel = new JPanel(new FormLayout("pref, min, default, 7px", "pref"));
        CellConstraints cc = new CellConstraints();
        JComponent shrinking = box(40, 10);
        panel.add(box(40, 10), cc.xy(1, 1));
        panel.add(box(40, 10), cc.xy(2, 1));
        panel.add(shrinking, cc.xy(3, 1));
        // Preferred width is pref 40, min 10 (a quarter of 40), default 40 and 7 = 97; minimum
        // width uses 40, 10, 10 and 7 = 67.
        assertEquals(new Dimension(97, 10), panel.getPreferredSize());
        assertEquals(new Dimension(67, 10), panel.getMinimumSize());

        laidOut(panel, 97, 10);
        assertEquals(new Rectangle(50, 0, 40, 10), shrinking.getBounds());
        laidOut(panel, 80, 10);
        // At 80, short of the preferred 97, the default column drops to its minimum 10 rather than
        // taking the 23 left over.
        assertEquals(new Rectangle(50, 0, 10, 10), shrinking.getBounds());
    }

    @Test
    void spanningComponentWidensTheLastGrowingSpannedColumnElseTheLast() {
        JPanel panel = new JPanel(new FormLayout("pref, pref:grow, pref, pref", "pref, pref"));
        CellConstraints cc = new CellConstraints();
        JComponent second = box(10, 10), fourth = box(10, 10);
        panel.add(box(10, 10), cc.xy(1, 1));
        panel.add(second, cc.xy(2, 1));
        panel.add(box(10, 10), cc.xy(3, 1));
        panel.add(fourth, cc.xy(4, 1));
        panel.add(box(60, 10), cc.xyw(1, 2, 3));
        panel.add(box(30, 10), cc.xyw(3, 2, 2));
        // The 60 span over columns 1 to 3 needs 30 more, given to growing column 2, making it 40;
        // the 30 span over columns 3 and 4 spans no growing column and widens the last, column 4,
        // to 20; 10+40+10+20=80.
        assertEquals(80, panel.getPreferredSize().width);
        laidOut(panel, 80, 20);
        assertEquals(40, second.getWidth());
        assertEquals(20, fourth.getWidth());
    }

    @Test
    void columnGroupsGetTheWidthOfTheirWidestMember() {
        FormLayout layout = new FormLayout("pref, pref, pref", "pref");
        layout.setColumnGroups(new int[][] { { 1, 3 } });
        JPanel panel = new JPanel(layout);
        CellConstraints cc = new CellConstraints();
        JComponent first = box(10, 10);
        panel.add(first, cc.xy(1, 1));
        panel.add(box(20, 10), cc.xy(2, 1));
        panel.add(box(30, 10), cc.xy(3, 1));
        // Columns 1 and 3 both take the group's widest 30, so 30+20+30=80.
        assertEquals(80, panel.getPreferredSize().width);
        laidOut(panel, 80, 10);
        assertEquals(30, first.getWidth());
    }

    @Test
    void rejectsSpecsAndAlignmentsItCannotRead() {
        // Each line breaks one rule: an empty spec, an unknown size, an alignment after the size,
        // a horizontal alignment in a row spec, a cell alignment with vertical before horizontal,
        // and a border size without a unit.
        assertThrows(IllegalArgumentException.class, () -> new FormLayout(""));
        assertThrows(IllegalArgumentException.class, () -> new FormLayout("pref, wide"));
        assertThrows(IllegalArgumentException.class, () -> new FormLayout("pref:grow:left"));
        assertThrows(IllegalArgumentException.class, () -> new FormLayout("pref", "left:pref"));
        assertThrows(IllegalArgumentException.class, () -> new CellConstraints().xy(1, 1, "top, left"));
        assertThrows(IllegalArgumentException.class, () -> Borders.createEmptyBorder("4dlu, 4, 4dlu, 4dlu"));
    }

    @Test
    void readsAliasesAndConvertsDialogUnitsByTheFont() {
        // The test never removes it, so the alias stays in the root table afterward.
        SpecAliases.root().put("formLayoutTestGap", "4dlu");
        JPanel panel = new JPanel(new FormLayout("formLayoutTestGap, 3px", "2dlu, formLayoutTestGap"));
        JLabel label = new JLabel();
        // The alias converts horizontally in the column spec and vertically in the row spec, while
        // pixel sizes pass through unchanged.
        assertEquals(new Dimension(DialogUnits.horizontalToPixels(4, panel) + 3, DialogUnits.verticalToPixels(2, panel) + DialogUnits.verticalToPixels(4, panel)), panel.getPreferredSize());
        // A dialog unit is larger than a pixel at the panel's font, so the conversion is not an
        // identity.
        assertTrue(DialogUnits.horizontalToPixels(4, panel) > 4);

        Insets insets = Borders.createEmptyBorder("2dlu, 3px, 4dlu, 5px").getBorderInsets(label);
        // The border sizes are read in the order top, left, bottom, right, with dialog units
        // converted by the label's font.
        assertEquals(new Insets(DialogUnits.verticalToPixels(2, label), 3, DialogUnits.verticalToPixels(4, label), 5), insets);
    }
}
