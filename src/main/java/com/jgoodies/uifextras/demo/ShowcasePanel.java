/*
 * Builds a panel of common Swing controls on demand. The createComponent override first runs
 * buildComponents, which stores each control in a field. It then places the controls on a
 * FormLayout grid: a tree, a table and a tabbed options panel go in the top row, and six input
 * controls go in the row below. createOptionsTabs reads the radio button, check box, label,
 * progress bar and slider fields, so it must run after buildComponents. All texts, node names,
 * cell values and layout specs are entries of the static strings table, which is filled once when
 * the class is initialized.
 */
package com.jgoodies.uifextras.demo;

import com.jgoodies.binding.beans.DebugFlags;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.ui.components.DerivedFontTree;
import com.jgoodies.uifextras.table.FixedTable;
import com.jgoodies.uifextras.table.SidedLineBorder;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

final class ShowcasePanel extends LazyComponent {
	
    // Instance Fields ********************************************************
	
    private JTree tree;
    private JTable table;
	/**
	 * The table and its scroll pane are kept apart because buildComponents sets widths and
	 * selection on the table, while the layout adds only the scroll pane.
	 */
	private JScrollPane tableScroll;
    private JComponent
    	textField, formattedField;
    private JComboBox comboBox, otherComboBox;
    private JComponent
		spinner;
    private JButton button;
    private JRadioButton radioButton;
    private JCheckBox checkBox;
    private JLabel label;
    private JProgressBar progressBar;
    private JSlider slider;
    /**
     * The trailing index comments are the only link between a use site and its entry, so
     * reordering entries changes what every control shows and which layout specs apply.
     */
    private static final String[] strings = {
    	decodeString(decodeChars("")),		// 0
    	decodeString(decodeChars("")),		// 1
    	decodeString(decodeChars("")),		// 2
    	decodeString(decodeChars("")),		// 3
    	decodeString(decodeChars("")),		// 4
    	decodeString(decodeChars("")),		// 5
    	decodeString(decodeChars("")),		// 6
    	decodeString(decodeChars("")),		// 7
    	decodeString(decodeChars("")),		// 8
    	decodeString(decodeChars("")),		// 9
    	decodeString(decodeChars("")),		// 10
    	decodeString(decodeChars("")),		// 11
    	decodeString(decodeChars("")),		// 12
    	decodeString(decodeChars("")),		// 13
    	decodeString(decodeChars("")),		// 14
    	decodeString(decodeChars("")),		// 15
    	decodeString(decodeChars("")),		// 16
    	decodeString(decodeChars("")),		// 17
    	decodeString(decodeChars("")),		// 18
    	decodeString(decodeChars("")),		// 19
    	decodeString(decodeChars("")),		// 20
    	decodeString(decodeChars("")),		// 21
    	decodeString(decodeChars("")),		// 22
    	decodeString(decodeChars("")),		// 23
    	decodeString(decodeChars("")),		// 24
    	decodeString(decodeChars("")),		// 25
    	decodeString(decodeChars("")),		// 26
    	decodeString(decodeChars("")),		// 27
    	decodeString(decodeChars("")),		// 28
    	decodeString(decodeChars("")),		// 29
    	decodeString(decodeChars("")),		// 30
    	decodeString(decodeChars("")),		// 31
    	decodeString(decodeChars("")),		// 32
    	decodeString(decodeChars("")),		// 33
    	decodeString(decodeChars("")),		// 34
    	decodeString(decodeChars("")),		// 35
    	decodeString(decodeChars("")),		// 36
    	decodeString(decodeChars("")),		// 37
    	decodeString(decodeChars("")),		// 38
    	decodeString(decodeChars("")),		// 39
    	decodeString(decodeChars("")),		// 40
    	decodeString(decodeChars("")),		// 41
    };


    /**
     * Fills every control field; the layout methods read these fields afterwards and would find
     * them unset if called first.
     */
    private void buildComponents() {
        tree = new DerivedFontTree(createTreeModel());
        // Rows count visible rows from zero. With the default JTree state of a visible, expanded
        // root, rows 0 to 2 are root, group1 and group2, so this expands group2.
        tree.expandRow(2);

        table = new FixedTable(createTableModel());
        // With auto-resize off, the preferred widths of 60 and 105 are kept instead of being
        // stretched to fill the viewport.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.getColumnModel().getColumn(0).setPreferredWidth(60);
        table.getColumnModel().getColumn(1).setPreferredWidth(105);
        // Selects the third of the five rows that createTableModel supplies.
        table.setRowSelectionInterval(2, 2);
        // Both scroll bars are set to never appear, so table content beyond the cell's size is
        // clipped and cannot be scrolled to.
        tableScroll =
        	new JScrollPane(
                table,
                JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        radioButton = new JRadioButton(strings[4], true);
        // Not filling the content area lets the options tab's background show through, matching
        // the non-opaque builder in createOptionsTabs.
        radioButton.setContentAreaFilled(false);
        checkBox = new JCheckBox(strings[5], true);
        checkBox.setContentAreaFilled(false);
        label = new JLabel(strings[10]);
        // A vertical bar over 0 to 100; the value of 50 shows it half full.
        progressBar = new ShowcaseProgressBar(this, SwingConstants.VERTICAL, 0, 100);
        progressBar.setValue(50);
        slider = new ShowcaseSlider(this, SwingConstants.VERTICAL);
        slider.setOpaque(false);

        textField = new JTextField(strings[3]);
        formattedField = new JFormattedTextField(strings[11]);

        comboBox =
        	new JComboBox<String>(new String[] { strings[12], strings[7], strings[2] });
        // Only the first combo box accepts typed text; both combo boxes list strings[2].
        comboBox.setEditable(true);

        otherComboBox =
            new JComboBox<String>(new String[] { strings[8], strings[2], strings[9]});

        spinner = new JSpinner();
        button = new JButton(strings[6]);
        button.setMnemonic('B');
    }

    @Override
    protected JComponent createComponent() {
    	boolean bool = DemoFlags.flag;
        buildComponents();

        // Constraints below reach column 11 and row 3, so the column and row specs must define at
        // least that many.
        FormLayout layout =
        	new FormLayout(
                strings[0],
                strings[1]);
        // Grouping columns 1, 3, 5, 7, 9 and 11 gives them equal width; the even columns between
        // them are the only other columns the constraints skip.
        layout.setColumnGroups(new int[][] { { 1, 3, 5, 7, 9, 11 } });
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        // The top side line is drawn outside, with the content border's padding inside it.
        builder.setBorder(
            BorderFactory.createCompoundBorder(
                new SidedLineBorder(SwingConstants.TOP),
                Borders.CONTENT_BORDER));

        CellConstraints cc = new CellConstraints();
        // Each top component spans three columns, two grouped ones plus the gap: 1 to 3, 5 to 7
        // and 9 to 11.
        builder.add(new JScrollPane(tree),		cc.xyw(1,  1,  3));
		builder.add(tableScroll,				cc.xyw(5,  1,  3));
        builder.add(createOptionsTabs(),		cc.xyw(9,  1,  3));

        // Row 3 holds one control per grouped column, from column 1 to column 11.
        builder.add(textField,					cc.xy(1,  3));
        builder.add(formattedField,				cc.xy(3,  3));
        builder.add(comboBox,				 	cc.xy(5,  3));
        builder.add(otherComboBox,				cc.xy(7,  3));
        builder.add(spinner,					cc.xy(9,  3));
        builder.add(button,						cc.xy(11, 3));

        JPanel panel = builder.getPanel();
		if (bool) DebugFlags.flag = !DebugFlags.flag;
		return panel;
    }


    private JComponent createOptionsTabs() {
        // The spec strings must define at least 5 columns and 4 rows for the constraints below.
        FormLayout layout =
            new FormLayout(
                strings[41],
                strings[38]);
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        // The empty border pads 4 pixels at the top and bottom and 10 pixels at the sides.
        builder.setBorder(BorderFactory.createEmptyBorder(4, 10, 4, 10));
        builder.setOpaque(false);

        CellConstraints cc = new CellConstraints();
        builder.add(radioButton, cc.xy(1, 1));
        builder.add(checkBox,    cc.xy(1, 2));
        builder.add(label,       cc.xy(1, 4));
        // The progress bar and slider span rows 1 to 4 in columns 3 and 5, beside the stacked left
        // controls; row 3 on the left stays empty.
        builder.add(progressBar, cc.xywh(3, 1,  1, 4));
        builder.add(slider,      cc.xywh(5, 1,  1, 4));

        JTabbedPane tabs = new JTabbedPane();
        // The first tab holds the options panel and the second holds a single label.
        tabs.add(strings[37],	builder.getPanel());
        tabs.add(strings[39],	new JLabel(strings[40]));
        return tabs;
    }


	/**
	 * The root holds two groups: the first group has three leaves and the second has six.
	 */
	private TreeModel createTreeModel() {
        DefaultMutableTreeNode root   = new DefaultMutableTreeNode(strings[23]);

        DefaultMutableTreeNode group1 = new DefaultMutableTreeNode(strings[17]);
        root.add(group1);
        group1.add(new DefaultMutableTreeNode(strings[20]));
        group1.add(new DefaultMutableTreeNode(strings[21]));
        group1.add(new DefaultMutableTreeNode(strings[15]));

        DefaultMutableTreeNode group2 = new DefaultMutableTreeNode(strings[16]);
        root.add(group2);

        group2.add(new DefaultMutableTreeNode(strings[19]));
        group2.add(new DefaultMutableTreeNode(strings[18]));
        group2.add(new DefaultMutableTreeNode(strings[24]));
        group2.add(new DefaultMutableTreeNode(strings[13]));
        group2.add(new DefaultMutableTreeNode(strings[22]));
        group2.add(new DefaultMutableTreeNode(strings[14]));

        return new DefaultTreeModel(root);
	}


	/**
	 * Five rows of two cells under two headers, matching the column indices 0 and 1 and the row 2
	 * selection set in buildComponents.
	 */
	private TableModel createTableModel() {
		return new DefaultTableModel(
            new String[][] { { strings[27], strings[34] },
            				 { strings[31], strings[33] },
    						 { strings[26], strings[35] },
    						 { strings[36], strings[32] },
    						 { strings[30], strings[29] }
            },
            new String[] { strings[28], strings[25] });
	}
	

	/**
	 * Works like the helper in DemoPanel with its own key: a one-character input gets one extra
	 * XOR.
	 */
	private static char[] decodeChars(String s) {
		char[] chr = s.toCharArray();
		if (chr.length == 1) {
			chr[0] ^= '_';
		}
		return chr;
	}

	private static String decodeString(char[] chr) {
		char[] chars = chr;
		// The key char cycles with index mod 5, so positions 0, 5, 10 and so on share the case 0
		// key.
		for (int length = chars.length, index = 0; length > index; index++) {
			switch (index % 5) {
				case 0: chars[index] ^= '9'; break;
				case 1: chars[index] ^= '\u001d'; break;
				case 2: chars[index] ^= 'X'; break;
				case 3: chars[index] ^= 'k'; break;
				default: chars[index] ^= '_';
			}
		}
		// Interning makes equal results share one pooled String.
		return new String(chars).intern();
	}
}
