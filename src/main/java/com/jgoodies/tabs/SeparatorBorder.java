package com.jgoodies.tabs;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A border that draws lines at the top, left and bottom edges
 * of the toolbar holder.
 */
final class SeparatorBorder extends AbstractBorder {

    private static final Insets insets = new Insets(1, 1, 1, 0);

    private static final String[] colorKeys = {
            toText(toChars("")),
            toText(toChars(""))
    };
    // Implementing AbstractBorder API ***************************************

    @Override
    public Insets getBorderInsets(Component c) {
        return insets;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width,
                            int height) {
        g.translate(x, y);

        g.setColor(UIManager.getColor(colorKeys[0]));
        g.fillRect(0, 0, width, 1); // N
        g.fillRect(0, 1, 1, height - 1); // W

        g.setColor(UIManager.getColor(colorKeys[1]));
        g.fillRect(0, height - 1, width, 1); // S

        g.translate(-x, -y);
    }

    // Ensures this class can't be instantiated outside this package
    private SeparatorBorder() {
        // Overrides default constructor; prevents instantiation.
    }

    SeparatorBorder(TabsAccessMarker marker) {
        this();
    }

    private static char[] toChars(String s) {
        char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= '\35';
        }
        return charArray;
    }


    private static String toText(char[] charArray) {
        for (int x = 0, count = charArray.length; x < count; x++) {
            charArray[x] = (char) (charArray[x] ^ (x % 5 == 0 ? 'c' : x % 5 == 1 ? '*' : x % 5 == 2 ? 't' : x % 5 == 3 ? 'Y' : '\35'));
        }
        return new String(charArray).intern();
    }
}
