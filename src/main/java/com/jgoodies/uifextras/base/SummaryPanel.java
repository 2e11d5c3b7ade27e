/*
 * Paints a background and lays out a summary of title, version icon, author and description above
 * a button bar supplied by the host. It implements PanelHost so that SetupDialog can hand it the
 * navigation bar through buildContent. buildContent first creates the labels and then places them
 * with a FormLayout. Texts and resource keys come from the static table s and from the class's
 * ResourceMap.
 */
package com.jgoodies.uifextras.base;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.binding.beans.SharedFlags;
import com.jgoodies.uifextras.panel.BackgroundPanel;
import com.jgoodies.uifextras.table.ComponentFactory;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A panel that shows a summary of the application specifics.
 */
public class SummaryPanel extends BackgroundPanel implements PanelHost {

    private final static ResourceMap resources = Application.getResourceMap(SummaryPanel.class);

    /**
     * All four are null until buildContent calls createLabels.
     */
    private JLabel titleLabel;
    private JLabel versionLabel;
    private JLabel authorLabel;
    private JComponent descriptionLabel;

    private void createLabels() {
        Color color = Color.DARK_GRAY;
        // The title text is taken directly from s, while the author and description texts go
        // through the ResourceMap.
        titleLabel = ComponentFactory.createLabel(
                s[0], 0, color);
        // The version is shown as an icon only, with no text.
        versionLabel = new JLabel(
                resources.getIcon(s[3]));
        authorLabel = ComponentFactory.createLabel(
                resources.getString(s[1]), 0, color);
        descriptionLabel = ComponentFactory.createWrappingTextArea(
                resources.getString(s[2]));
        // The description is drawn in black, and the other labels in dark gray.
        descriptionLabel.setForeground(Color.BLACK);
    }

    // Public API **************************************************************

    /**
     * Lays out this panel with the given button bar below the summary.
     *
     * @param buttonBar the button bar below this summary panel
     */
    @Override
    public void buildContent(JComponent buttonBar) {
        boolean debugMode = UserAcceptance.debugMode;
        // createLabels must run before the builder adds the fields below, because they are null
        // until then.
        createLabels();
        // Pads the supplied button bar with an empty border built from a spec in s.
        buttonBar.setBorder(com.jgoodies.forms.factories.Borders.createEmptyBorder(s[7]));

        com.jgoodies.forms.layout.FormLayout columnSpecs = new com.jgoodies.forms.layout.FormLayout(s[4], s[6]);
        com.jgoodies.forms.builder.FormBuilder builder = new com.jgoodies.forms.builder.FormBuilder(columnSpecs, this);
        // Outer padding for the whole panel, taken from another spec in s.
        builder.setBorder(com.jgoodies.forms.factories.Borders.createEmptyBorder(s[5]));

        com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
        // Rows 1 to 3 each hold one item in column 1, and row 4 gets no component; the description
        // and the button bar span columns 1 to 3.
        builder.add(titleLabel, cc.xy(1, 1));
        builder.add(versionLabel, cc.xy(1, 2));
        builder.add(authorLabel, cc.xy(1, 3));
        builder.add(descriptionLabel, cc.xyw(1, 5, 3));
        builder.add(buttonBar, cc.xyw(1, 6, 3));
        if (debugMode) {
            SharedFlags.toggled = !SharedFlags.toggled;
        }
    }

    @Override
    public void paintComponent(Graphics graphics) {
        // Paints only the background and does not call super.paintComponent; Swing still paints
        // the children afterwards through paintChildren.
        BackgroundPanel.paintBackground(graphics, this, getWidth(), getHeight(), false);
    }

    /**
     * Only a one-character input gets the extra XOR with a fixed key.
     */
    private static char[] decodeChars(final String s) {
        final char[] c = s.toCharArray();
        if (c.length == 1) {
          c[0] ^= 123;
        }
        return c;
    }

    /**
     * XORs each char in place with a key cycled by index modulo 5, and interns the result.
     */
    private static String decodeString(final char[] s) {
        for (int i = 0, l = s.length; i < l; i++) {
          s[i] ^= (i % 5 == 0) ? 37 : ((i % 5 == 1) ? 126
              : ((i % 5 == 2) ? 64 : ((i % 5 == 3) ? 91 : 123)));
        }
        return new String(s).intern();
    }

    /**
     * Indexed texts, resource keys and layout specs used by createLabels and buildContent, built
     * at class load.
     */
    private static final String[] s = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };

}
