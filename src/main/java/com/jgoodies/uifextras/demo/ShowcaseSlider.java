/*
 * A JSlider built with the given orientation.
 */
package com.jgoodies.uifextras.demo;

import javax.swing.JSlider;

/**
 * The slider shown in a showcase panel.
 */
final class ShowcaseSlider extends JSlider {

    ShowcaseSlider(ShowcasePanel showcase, int orientation) {
        super(orientation);
    }
}
