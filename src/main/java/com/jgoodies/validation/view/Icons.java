/*
 * Supplies the check icon of the validation views from a single field.
 */
package com.jgoodies.validation.view;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Provides the icon of the validation views. The check mark's art is
 * missing: the icon is a blank placeholder of its size.
 */
public final class Icons {

    /**
     * Created once when the class loads, a 12 by 12 ARGB image; every call to getCheckIcon returns
     * this same instance.
     */
    private static final Icon CHECK_ICON =
        new ImageIcon(new BufferedImage(12, 12, BufferedImage.TYPE_INT_ARGB));

    /**
     * Answers the check icon that marks valid input; an image icon, so that
     * disabled labels show it grayed out.
     */
    public static Icon getCheckIcon() {
        return CHECK_ICON;
    }
}
