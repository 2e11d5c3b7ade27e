package com.jgoodies.uifextras.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

import com.jgoodies.base.debug.DebugFlags;

/**
 * A one pixel border drawn in two colors: the variant decides
 * which color is used for the top and left lines and which
 * for the bottom and right lines.
 */
public final class SidedLineBorder extends AbstractBorder
{


    public SidedLineBorder(int variant)
    {
        super();
        this.variant = variant;
    }


    // Overriding Template Methods ********************************************

    @Override
    public Insets getBorderInsets(Component c)
    {
        return insets;
    }

    private Color getHighlightColor() {
    	Color c = UIManager.getColor(strings[2]);

        return (null != c) 
        	? c 
        	: UIManager.getColor(strings[1]);
}

    /**
     * Paints the border around an component.
     * @param c
     * @param g
     * @param x
     * @param y
     * @param w
     * @param h
     */
    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int w,
            int h)
    {
        boolean test = ComponentFactory.mode != 0;
        g.translate(x, y);
        Color color1 = getHighlightColor();
        Color color2 = UIManager.getColor(strings[0]);
 
        g.setColor(variant == 1 ? color1 : color2);
        g.drawLine(0, 1, 0, h - 2);
        g.drawLine(0, 0, w - 1, 0);
        g.setColor(variant == 1 ? color2 : color1);
        g.drawLine(w - 1, 0, w - 1, h - 1);
        g.drawLine(0, h - 1, w - 1, h - 1);
        g.translate(-x, -y);
        
        if (test) {
        	DebugFlags.toggle = ! DebugFlags.toggle;

        }
    }

    // Fields *****************************************************************
    private final int variant;
    private static final Insets insets = new Insets(1, 1, 1, 1);
    
    /**
     * Encoded UIManager color keys.
     */ 
  
    private static final String [] strings = new String [] {
    	decodeString(toChars("")), //0
    	decodeString(toChars("")), //1
      	decodeString(toChars("")), //2
          		
	};
    
	/** Converts encoded text to chars; a single char gets an extra mask. */
	private static char[] toChars(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= 0x1f;
		}
		return c;
	}

	/** Decode a String that was encrypted by XORing it with a mask.
	 * 
	 * @param the String to decode
	 * @return to decoded String
	 */
	private static String decodeString(char[] c) {
		int mask;
		for (int i = 0; 
			  i < c.length; 
			  i++
		) {
			switch(i % 5) {
				case 0: 
					mask = 36;
					break;
				case 1: 
					mask = 75;
					break;
				case 2: 
					mask = 68;
					break;
				case 3: 
					mask = 1;
					break;
				default: 
					mask = 31;
			}
			c[i]=(char)(c[i]^mask);
		}
		return new String(c).intern();
	}
}
