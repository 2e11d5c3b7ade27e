package com.jgoodies.uifextras.table;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * A non-editable JEditorPane.
 * <p/>
 * The background is taken from a UIManager color. 
 * Updates to the UI do not overwrite a non-standard background color.
 */
class ReadOnlyEditorPane extends JEditorPane
{


    /** Constructs a non-editable editor pane. */
    ReadOnlyEditorPane()
    {
        setEditable(false);
        setBackground(UIManager.getColor(backgroundKey));
    }

    /**
     * Notification from the UIManager
     * that the look and feel [L&F] has been changed.
     * Replaces the current UI object with the
     * latest version from the UIManager.
     *
     * @see javax.swing.JComponent#updateUI
     * @see javax.swing.UIManager#getUI
     */
    @Override
    public void updateUI()
    {
        super.updateUI();

        // Check UI resource
        if (getBackground() instanceof UIResource) {
            setBackground(UIManager.getColor(backgroundKey));
        }
    }

    
	/** Converts encoded text to chars; a single char gets an extra mask. */
	private static char[] toChars(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= 0x13;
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
					mask = 24;
					break;
				case 1: 
					mask = 114;
					break;
				case 2: 
					mask = 5;
					break;
				case 3: 
					mask = 92;
					break;
				default: 
					mask = 19;
			}
			c[i]=(char)(c[i]^mask);
		}
		return new String(c).intern();
	}

    private static final String backgroundKey = decodeString(
    		toChars("")
    	);
}
