/*
 * Paints a softened frame: a one-pixel line on all four sides in a UIManager color, with gray as
 * the fallback, plus two fading alpha bands along the right and bottom edges. The insets reserve 1
 * pixel at top and left and 3 at bottom and right to fit those bands. Instances come only from the
 * package constructor taking a TabsAccessMarker; TitledPanel passes null.
 */
package com.jgoodies.tabs;

import com.jgoodies.core.debug.DebugFlags;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * This border unifies and softens the entire titled panel frame,
 * i.e. the panel's header and content.
 */
final class FrameBorder extends AbstractBorder {

    /**
     * The same Insets object is returned to every caller, so changing it would change the insets
     * of every FrameBorder.
     */
    private static final Insets insets = new Insets(1, 1, 3, 3);

    private static final String colorKey = toText(toChars(""));

    // Implementing AbstractBorder API ***************************************

    @Override
    public Insets getBorderInsets(Component c) {
        return insets;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width,
                            int height) {
        int temp = TitledPanel.toggleCount;
        Color softEdge = UIManager.getColor(colorKey);
        if (softEdge == null) {
            softEdge = Color.GRAY;
        }
        // Same RGB with alpha 170 and then 70 of 255, so each outer band lets more of the
        // background through; the gray fallback (128,128,128) becomes (128,128,128,170) and
        // (128,128,128,70).
        Color softEdgeLight = new Color(softEdge.getRed(),
                softEdge.getGreen(), softEdge.getBlue(), 170);
        Color softEdgeLighter = new Color(softEdge.getRed(),
                softEdge.getGreen(), softEdge.getBlue(), 70);

        // Translating lets every rectangle use 0-based coordinates; the reverse translate at the
        // end restores the Graphics for later painting.
        g.translate(x, y);

        g.setColor(softEdge);
        g.fillRect(0, 0, width - 3, 1); // N
        g.fillRect(0, 0, 1, height - 3); // W
        // The solid frame stops at column width-3 and row height-3; with width 100 the east lines
        // fall at x=97 (solid), 98 (alpha 170) and 99 (alpha 70).
        g.fillRect(width - 3, 1, 1, height - 3); // E
        g.fillRect(1, height - 3, width - 3, 1); // S

        g.setColor(softEdgeLight);
        // The corner pixels beside the ends of the solid lines get the lighter alphas, so the
        // shadow fades in at its start.
        g.fillRect(width - 3, 0, 1, 1); // NE
        g.fillRect(0, height - 3, 1, 1); // SW
        g.fillRect(width - 2, 1, 1, height - 3); // E
        g.fillRect(1, height - 2, width - 3, 1); // S


        g.setColor(softEdgeLighter);
        g.fillRect(width - 2, 0, 1, 1); // NE
        g.fillRect(0, height - 2, 1, 1); // SW
        g.fillRect(width - 2, height - 2, 1, 1); // SE
        g.fillRect(width - 1, 1, 1, height - 2); // E
        g.fillRect(1, height - 1, width - 2, 1); // S

        g.translate(-x, -y);
        if (temp != 0) {
            DebugFlags.toggled = !DebugFlags.toggled;
        }
    }

    // Ensures this class can't be instantiated outside this package
    private FrameBorder() {
        // Overrides default constructor; prevents instantiation.
    }

    FrameBorder(TabsAccessMarker marker) {
        this();
    }

    private static char[] toChars(String s) {
        char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 'i';
        }
        return charArray;
    }


    private static String toText(char[] charArray) {
        for (int x = 0, count = charArray.length; x < count; x++) {
            charArray[x] = (char) (charArray[x] ^ (x % 5 == 0 ? 'o' : x % 5 == 1 ? '~' : x % 5 == 2 ? '\177' : x % 5 == 3 ? 'K' : 'i'));
        }
        return new String(charArray).intern();
    }
}
