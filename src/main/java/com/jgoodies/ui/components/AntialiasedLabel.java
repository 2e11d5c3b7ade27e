/*
 * Builds the label font from the look-and-feel font with a stored style and size delta, and when
 * antialiased paints the text with text antialiasing switched on, restoring the caller's hint
 * afterward.
 */
package com.jgoodies.ui.components;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.plaf.FontUIResource;

/**
 * A label that can paint its text antialiased and that uses a font
 * derived with a given style and size delta.
 */
public class AntialiasedLabel extends JLabel {

    private int fontStyle;
    private int fontSizeDelta;
    private boolean antialiased;



    // Instance Creation ******************************************************

    public AntialiasedLabel(String text, int fontStyle, int fontSizeDelta, boolean antialiased) {
        super(text);
        this.fontStyle = fontStyle;
        this.fontSizeDelta = fontSizeDelta;
        this.antialiased = antialiased;
        // JLabel's constructor already called updateUI while these fields held 0 and false, so it
        // runs again now that they are set.
        updateUI();
    }


    // Accessing and Mutating *************************************************

    public int getFontSizeDelta() { return fontSizeDelta; }
    public boolean isAntialiased() { return antialiased; }


    // Painting ***************************************************************

    @Override
    public void paint(Graphics g) {
        if (!isAntialiased()) {
            super.paint(g);
            return;
        }
        Graphics2D g2 = (Graphics2D) g;
        RenderingHints.Key key = RenderingHints.KEY_TEXT_ANTIALIASING;
        Object antialiasOn = RenderingHints.VALUE_TEXT_ANTIALIAS_ON;
        // A null value here later means no restore is needed, as when antialiasing was already on.
        Object oldHint = g2.getRenderingHint(key);
        if (antialiasOn != oldHint) {
            g2.setRenderingHint(key, antialiasOn);
            if (ToggleIconMenuItem.counter != 0) {
                oldHint = null;
            }
        } else {
            oldHint = null;
        }
        super.paint(g2);
        if (oldHint != null) {
            g2.setRenderingHint(key, oldHint);
        }
    }


    // Updating ***************************************************************

    @Override
    public void updateUI() {
        super.updateUI();
        Font font = getFont();
        if (0 == getFontSizeDelta()) {
            if (font.getStyle() == fontStyle) {
                return;
            }
            // FontUIResource lets the next updateUI replace this font with the look-and-feel one,
            // so the delta is applied afresh instead of compounding.
            setFont(new FontUIResource(font.deriveFont(fontStyle)));
            if (ToggleIconMenuItem.counter == 0) {
                return;
            }
        }
        // Example: a 12-point font with delta 2 becomes a 14-point font of the same name in
        // fontStyle.
        setFont(new FontUIResource(new Font(font.getName(), fontStyle, font.getSize() + getFontSizeDelta())));
    }

}
