/*
 * Empty borders built from "top, left, bottom, right" specs, plus the standard sizes built the
 * same way. A spec is parsed once into numbers and units. Pixel sides stay fixed. Dialog-unit
 * sides are converted whenever the insets are requested, using the bordered component's font, so
 * one border yields different pixel insets for components with different fonts.
 */
package com.jgoodies.forms.factories;

import com.jgoodies.forms.layout.DialogUnits;

import java.awt.Component;
import java.awt.Insets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

/**
 * Empty borders of the standard sizes, and empty borders read from specs.
 */
public final class Borders {

    /**
     * Non-negative whole numbers only, with the unit directly after the digits.
     */
    private static final Pattern SIZE = Pattern.compile("(\\d+)(px|dlu)");

    /** No space at all. */
    public static final Border EMPTY = BorderFactory.createEmptyBorder();

    /** Surrounds the content of a dialog. */
    public static final Border DEFAULT_DIALOG = createEmptyBorder("7dlu, 7dlu, 7dlu, 7dlu");

    /** Surrounds the content of a panel, e.g. a tab. */
    public static final Border CONTENT_BORDER = createEmptyBorder("4dlu, 4dlu, 4dlu, 4dlu");

    /** Sets a button bar apart from the content above it. */
    public static final Border BUTTON_BAR = createEmptyBorder("6dlu, 0px, 0px, 0px");

    /**
     * Creates an empty border from the spec <code>"top, left, bottom, right"</code>,
     * each side in <code>px</code> or <code>dlu</code>; dialog units follow the
     * font of the bordered component.
     */
    public static Border createEmptyBorder(String spec) {
        // Needs at least four comma-separated parts; parts after the fourth are not read.
        String[] sides = spec.split(",");
        int[] units = new int[4];
        boolean[] dlu = new boolean[4];
        for (int i = 0; i < 4; i++) {
            Matcher m = SIZE.matcher(sides[i].trim());
            if (!m.matches()) {
                throw new IllegalArgumentException("Unreadable border size: '" + sides[i] + "'");
            }
            units[i] = Integer.parseInt(m.group(1));
            dlu[i] = m.group(2).equals("dlu");
        }
        // The anonymous border keeps the parsed arrays and computes pixels on each call instead of
        // once.
        return new AbstractBorder() {
            @Override
            public Insets getBorderInsets(Component c, Insets insets) {
                int[] pixels = new int[4];
                for (int i = 0; i < 4; i++) {
                    // Even indices (top, bottom) convert vertically and odd ones (left, right)
                    // horizontally; for example, 6dlu on top with a font height of 16 gives 6 * 16
                    // / 8 = 12 pixels.
                    pixels[i] = !dlu[i] ? units[i] : i % 2 == 0 ? DialogUnits.verticalToPixels(units[i], c) : DialogUnits.horizontalToPixels(units[i], c);
                }
                insets.set(pixels[0], pixels[1], pixels[2], pixels[3]);
                return insets;
            }
        };
    }

}
