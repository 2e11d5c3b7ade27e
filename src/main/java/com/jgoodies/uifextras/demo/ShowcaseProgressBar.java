/*
 * A JProgressBar built from the given orientation, minimum and maximum.
 */
package com.jgoodies.uifextras.demo;

import javax.swing.JProgressBar;

/**
 * The progress bar shown in a showcase panel.
 */
final class ShowcaseProgressBar extends JProgressBar {

    ShowcaseProgressBar(ShowcasePanel showcase, int orientation, int min, int max) {
        super(orientation, min, max);
    }
}
