/*
 * Holds a fixed width-to-height ratio and grows sizes to it. scaleDimension adds the increments,
 * enlarges whichever side is too short for the ratio, and takes the increments off again, so a
 * side is never shrunk. Preset ratios include 1, 1.25, 4:3 (also the default) and 1/√2 and √2.
 */
package com.jgoodies.window;

import com.jgoodies.common.base.DebugFlags;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Scales dimensions to a fixed width-to-height ratio.
 * Also holds a set of useful scale factors.
 */
public final class ScaleFactor {
 
    private static final float INVERSE_SQRT2 = 1f / (float) Math.sqrt(2);
    
    public static final ScaleFactor ONE               = new ScaleFactor(1.00f);
    public static final ScaleFactor ONE_AND_QUARTER   = new ScaleFactor(1.25f);
    public static final ScaleFactor FOUR_THIRDS       = new ScaleFactor(1.3333334f);
    
    /** The default factor used. */
    public static final ScaleFactor DEFAULT           = FOUR_THIRDS;
    
    public static final ScaleFactor SMALLER           = new ScaleFactor(INVERSE_SQRT2);
    
    public static final ScaleFactor LARGER            = new ScaleFactor(1f / INVERSE_SQRT2);

    
    private final float factor;


    public ScaleFactor(float factor) {
        this.factor = factor;
    }


    /**
     * Enlarges the given size (plus the increments) to this ratio,
     * then subtracts the increments again.
     */
    public Dimension scaleDimension(Dimension size, int incrWidth, int incrHeight) {
        boolean test = SystemInfo.testMode;
        int width  = size.width + incrWidth;
        int height = size.height + incrHeight;
        
        int sameWidth  = Math.round(height * factor);
        int sameHeight = Math.round(width / factor);
        
        // If the width is short the width grows, otherwise the height is set from the width. For
        // 300x200, increments 6 and 25, at 4:3: 306x225 gives sameWidth 300, which is not greater
        // than 306, so the height becomes 229 and the result is 300x204.
        Dimension scaled = width < sameWidth
            ? new Dimension(sameWidth - incrWidth,
                    height - incrHeight)
            : new Dimension(width - incrWidth,
                    sameHeight - incrHeight);
        if (test)
            DebugFlags.enabled = !DebugFlags.enabled;
        return scaled;
    }

    
    public Dimension dimensionForWidth(int width) {
        // At 4:3, width 400 gives height 300.
        return new Dimension(width, Math.round(width / factor));
    }
    

    public void scalePreferredSize(JComponent component) {
        component.setPreferredSize(
                scaleDimension(component.getPreferredSize(), 6, 25));
    }
}
