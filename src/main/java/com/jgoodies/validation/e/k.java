package com.jgoodies.validation.e;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Provides the icon of the validation views.
 */
public final class k {

    private static Icon checkIcon;

    /**
     * Answers the check icon that marks valid input, painted on first use.
     * An image icon, so that disabled labels show it grayed out.
     */
    public static Icon f() {
        if (checkIcon == null) {
            BufferedImage image = new BufferedImage(12, 12, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(new Color(0, 140, 0));
            g.setStroke(new BasicStroke(2f));
            g.drawPolyline(new int[] {2, 5, 10}, new int[] {6, 9, 2}, 3);
            g.dispose();
            checkIcon = new ImageIcon(image);
        }
        return checkIcon;
    }
}
