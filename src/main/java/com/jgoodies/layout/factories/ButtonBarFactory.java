/*
 * Builds right-aligned button bars in which all buttons get the width of the widest.
 */
package com.jgoodies.layout.factories;

import com.jgoodies.forms.builder.ButtonBarBuilder;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Builds button bars.
 */
public final class ButtonBarFactory {

    /** Builds a bar that right-aligns the buttons, all as wide as the widest. */
    public static JPanel buildButtonBar(JButton... buttons) {
        ButtonBarBuilder builder = new ButtonBarBuilder();
        // The glue comes first and takes the free space, pushing the buttons to the right edge;
        // with no buttons the bar holds only the glue.
        builder.addGlue();
        for (JButton button : buttons) {
            builder.addGridded(button);
        }
        return builder.getPanel();
    }

}
