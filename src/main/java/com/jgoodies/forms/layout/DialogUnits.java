/*
 * Converts dialog units to pixels from a component's current font metrics, rounding to the nearest
 * pixel. Results change whenever the font changes.
 */
package com.jgoodies.forms.layout;

import java.awt.Component;
import java.awt.FontMetrics;

/**
 * Converts dialog units to pixels for a component's font: a horizontal
 * dialog unit is a quarter of the average character width, a vertical
 * one an eighth of the font height.
 */
public final class DialogUnits {

    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /** Converts horizontal dialog units to pixels. */
    public static int horizontalToPixels(int dlu, Component c) {
        FontMetrics metrics = c.getFontMetrics(c.getFont());
        // The integer product is divided as a float; if the 52 letters measure 364 pixels, 4 dlu
        // gives 4 * 364 / 208 = 7 pixels.
        return Math.round(dlu * metrics.stringWidth(CHARACTERS) / (4f * CHARACTERS.length()));
    }

    /** Converts vertical dialog units to pixels. */
    public static int verticalToPixels(int dlu, Component c) {
        // With a font height of 16, 7 dlu gives 112 / 8 = 14 pixels.
        return Math.round(dlu * c.getFontMetrics(c.getFont()).getHeight() / 8f);
    }

}
