/*
 * Paints a white-to-background gradient over the whole panel. The static painter lets other
 * components fill an area with the same gradient.
 */
package com.jgoodies.uifextras.panel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that paints a gradient from white to its background color.
 */
public class BackgroundPanel extends JPanel {

    @Override
    protected void paintComponent(Graphics g) {
        // Fills the whole panel horizontally, so the left edge is white and the right edge is the
        // background colour.
        paintBackground(g, this, getWidth(), getHeight(), true);
    }

    /**
     * Fills the given area with a gradient from white to the component's
     * background color.
     *
     * @param g          the graphics to paint with
     * @param c          the component that provides the background color
     * @param width      the width of the area to fill
     * @param height     the height of the area to fill
     * @param horizontal true for a gradient from left to right,
     *                   false for top to bottom
     */
    public static void paintBackground(Graphics g, JComponent c, int width, int height, boolean horizontal) {
        // A copy is painted on so that the changed paint never leaks back into the caller's
        // graphics; the copy is disposed afterwards.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setPaint(new GradientPaint(0, 0, Color.WHITE,
                horizontal ? width : 0, horizontal ? 0 : height, c.getBackground()));
        g2.fillRect(0, 0, width, height);
        g2.dispose();
    }

}
