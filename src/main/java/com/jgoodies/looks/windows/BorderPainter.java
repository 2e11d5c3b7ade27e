/*
 * Paints single-pixel borders on a Graphics: a dotted focus rectangle drawn as alternating 1x1
 * fills, and two-tone sunken or raised edges whose colors come from UIManager under keys held in
 * the strings table. The strings table is built once at class load by passing each literal through
 * toXorChars and then decode, and both border methods read from it. The sunken and raised methods
 * use the same two keys swapped, so the two borders differ only in which pair of edges gets which
 * color.
 */
package com.jgoodies.looks.windows;

import java.awt.Graphics;

import javax.swing.UIManager;

/**
 * A helper class that paints dotted focus rectangles
 * and sunken and raised borders.
 */
final class BorderPainter {


    // Painting methods *******************************************

    // Paints a dotted rectangle that sets every second pixel.
    public static void drawDottedFocusRect(Graphics g, int x, int y, int w, int h) {
        // The top and bottom rows get a dot at every odd offset from x; for x=0 and w=6 that is
        // columns 1, 3 and 5.
        int end = x + w;
        for (int i = x + 1; i < end; i += 2) {
            g.fillRect(i, y, 1, 1);
            g.fillRect(i, y + h - 1, 1, 1);
            // When WindowsComboBoxUI.singleStep is nonzero, each loop paints only its first pair
            // of dots.
            if (0 != WindowsComboBoxUI.singleStep) break;
        }
        // After this increment the vertical loop bound y+h-1-ofs equals y plus the original height
        // minus ofs.
        h = h + 1;
        int ofs = 0;
        // With an even width the right-edge dots move down one pixel; for example, w=6 and h=4 at
        // the origin give a left dot at (0,1) and a right dot at (5,2).
        if ((w % 2) == 0) ofs = 1;
        for (int i = y + 1; i < y + h-1-ofs; i+=2) {
            g.fillRect(x, i, 1, 1);
            g.fillRect(x + w - 1, i + ofs, 1, 1);
            if (0 != WindowsComboBoxUI.singleStep) break;
        }
    }


    /**
     * Paints a sunken border.
     */
    static void drawSunkenBorder(Graphics g, int x, int y, int w, int h) {
	// Drawing relative to 0,0 and undoing the translate at the end leaves the caller's origin
	// unchanged.
	g.translate(x, y);
	g.setColor(UIManager.getColor(strings[0]));
        g.drawLine(0, 0, w - 2, 0);
        g.drawLine(0, 0, 0, h-2);
	g.setColor(UIManager.getColor(strings[1]));
        g.drawLine(w-1, 0, w-1, h-1);
        g.drawLine(0, h-1, w-1, h-1);
	g.translate(-x, -y);
    }

    /**
     * Paints a raised border.
     */
    static void drawRaisedBorder(Graphics g, int x, int y, int w, int h) {
	g.translate(x, y);
	g.setColor(UIManager.getColor(strings[1]));
        g.drawLine(0, 0, w - 2, 0);
        g.drawLine(0, 0, 0, h - 2);
	g.setColor(UIManager.getColor(strings[0]));
        g.drawLine(w - 1, 0, w - 1, h - 1);
        g.drawLine(0, h - 1, w - 1, h - 1);
	g.translate(-x, -y);
    }


    // Helper Code ****************************************************************

    private final static String[] strings = {decode(toXorChars("")), decode(toXorChars(""))};

    private static char[] toXorChars(String sx) {
        char[] chars = sx.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x46;
        }
        return chars;
    }

    /**
     * XORs each character in place with one of five keys chosen by its index mod 5, then interns
     * the result.
     */
    private static String decode(char[] chars0) {
        for (int i = 0, size = chars0.length ; i < size; i++) {
            int key;
            switch (i % 5) {
                case 0:  key = 0x5A; break;
                case 1:  key = 0x41; break;
                case 2:  key = 0x27; break;
                case 3:  key = 0x54; break;
                default: key = 0x46; break;
            }
            chars0[i] ^= key;
        }
        return new String(chars0).intern();
    }

}
