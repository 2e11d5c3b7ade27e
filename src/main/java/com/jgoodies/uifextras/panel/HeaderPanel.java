/*
 * Places the title and description in a column next to the icon inside padded transparent panels,
 * over the inherited gradient, with a separator along the bottom edge.
 */
package com.jgoodies.uifextras.panel;

import com.jgoodies.uifextras.table.ComponentFactory;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * A dialog header that shows a bold title, a wrapped description
 * and an icon on a gradient background, above a separator.
 */
public class HeaderPanel extends BackgroundPanel {

    public HeaderPanel(String title, String description, Icon icon) {
        setLayout(new BorderLayout());
        // Four pixels of vertical space between the title and the description.
        JPanel texts = new JPanel(new BorderLayout(0, 4));
        // The nested panels are transparent so that the gradient painted by BackgroundPanel shows
        // through them.
        texts.setOpaque(false);
        texts.add(ComponentFactory.createLabel(title), BorderLayout.NORTH);
        texts.add(ComponentFactory.createWrappingTextArea(description), BorderLayout.CENTER);

        JPanel content = new JPanel(new BorderLayout(12, 0));
        content.setOpaque(false);
        // Padding of 12 pixels top and bottom and 14 pixels left and right. The content panel also
        // leaves a 12-pixel gap between the texts and the icon.
        content.setBorder(BorderFactory.createEmptyBorder(12, 14, 12, 14));
        content.add(texts, BorderLayout.CENTER);
        content.add(new JLabel(icon), BorderLayout.EAST);

        add(content, BorderLayout.CENTER);
        add(new JSeparator(), BorderLayout.SOUTH);
    }

}
