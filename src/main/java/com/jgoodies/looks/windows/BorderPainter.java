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
        int end;

        end = x + w;
        for (int i = x + 0x01; i < end; i += 0x02) {
            g.fillRect(i, y, 0x01, 0x01);
            g.fillRect(i, y + h - 0x01, 0x01, 0x01);
            if (0x00 != WindowsComboBoxUI.singleStep) break;
        }
        h = h + 0x01;
        int ofs = 0x00;
        if ((w % 0x02) == 0x00) ofs = 0x01;
        for (int i = y + 0x01; i < y + h-0x01-ofs; i+=0x02) {
            g.fillRect(x, i, 0x01, 0x01);
            g.fillRect(x + w - 0x01, i + ofs, 0x01, 0x01);
            if (0x00 != WindowsComboBoxUI.singleStep) break;
        }
    }


    /**
     * Paints a sunken border.
     */
    static void drawSunkenBorder(Graphics g, int x, int y, int w, int h) {
	g.translate(x, y);
	g.setColor(UIManager.getColor(strings[0x00]));
        g.drawLine(0x00, 0x00, w - 0x02, 0x00);
        g.drawLine(0x00, 0x00, 0x00, h-0x02);
	g.setColor(UIManager.getColor(strings[0x01]));
        g.drawLine(w-0x01, 0x00, w-0x01, h-0x01);
        g.drawLine(0x00, h-0x01, w-0x01, h-0x01);
	g.translate(-x, -y);
    }

    /**
     * Paints a raised border.
     */
    static void drawRaisedBorder(Graphics g, int x, int y, int w, int h) {
	g.translate(x, y);
	g.setColor(UIManager.getColor(strings[0x01]));
        g.drawLine(0x00, 0x00, w - 0x02, 0x00);
        g.drawLine(0x00, 0x00, 0x00, h - 0x02);
	g.setColor(UIManager.getColor(strings[0x00]));
        g.drawLine(w - 0x01, 0x00, w - 0x01, h - 0x01);
        g.drawLine(0x00, h - 0x01, w - 0x01, h - 0x01);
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
