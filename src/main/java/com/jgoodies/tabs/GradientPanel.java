package com.jgoodies.tabs;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Paint;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A panel that paints the background with a gradient color.
 */
final class GradientPanel extends JPanel {

    /**
     * The UIDefaults key for the right-hand gradient color.
     */
    private static final String colorKey = toText(toChars(""));

    // Instance Creation ******************************************************

    private GradientPanel(LayoutManager layout, Color baseColor) {
        super(layout);
        setBackground(baseColor);
    }

    // Painting ***************************************************************

    /**
     * Uses the background color as starting color for the gradient.
     * The gradient goes up to the ending color, which is read from
     * UIManager.
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (!isOpaque()) {
            return;
        }

        Color gradientStartColor = getBackground();
        Color gradientEndColor = UIManager.getColor(colorKey);
        int gradientWidth = getWidth();
        int gradientHeight = getHeight();
        Graphics2D g2 = (Graphics2D) g;
        Paint oldPaint = g2.getPaint();
        GradientPaint gradient = new GradientPaint(0f, 0f,
                gradientStartColor, gradientWidth, 0f, gradientEndColor);
        g2.setPaint(gradient);
        g2.fillRect(0, 0, gradientWidth, gradientHeight);
        g2.setPaint(oldPaint);
    }

    // Ensures this class can't be instantiated outside this package
    GradientPanel(LayoutManager layout, Color gradientStartColor, TabsAccessMarker marker) {
        this(layout, gradientStartColor);
    }

    private static char[] toChars(String s) {
        char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 'f';
        }
        return charArray;
    }

    private static String toText(char[] charArray) {
        for (int x = 0, count = charArray.length; x < count; x++) {
            charArray[x] = (char) (charArray[x] ^ (x % 5 == 0 ? 'O' : x % 5 == 1 ? '\22' : x % 5 == 2 ? 'v' : x % 5 == 3 ? '9' : 'f'));
        }
        return new String(charArray).intern();
    }
}
