package com.jgoodies.uifextras.table;

import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import com.jgoodies.window.FeatureFlag;

/**
 * Helps to apply a base font style to HTML editor panes
 * based on the current look&feel.
 */
public final class HtmlStyles
{

    /**
     * Applies base font styles/sizes to an editor pane.
     *
     * @param editorPane the editor pane to update
     */
    public static void applyStyles(JEditorPane editorPane)
    {
        addStyleSheet(editorPane, getStyleSheet());
    }


    // Adding Styles *********************************************************

    /**
     * Modifies the given editor pane's HTML documents style sheet.
     *
     * @param editorPane the editor pane to update
     * @param styleSheet the style sheet to add
     */
    public static void addStyleSheet(JEditorPane editorPane,
        StyleSheet styleSheet)
    {
        StyleSheet docStyleSheet = ((HTMLDocument) editorPane.getDocument())
                .getStyleSheet();
        docStyleSheet.addStyleSheet(styleSheet);
    }

    /**
     * Returns the base font from the look and feel.
     */
    private static Font getBaseFont()
    {
        return UIManager.getFont(FeatureFlag.isLafIdMatch()
                ? strings[0]
                : strings[1]);
    }

    /**
     * Returns a style sheet for the base font;
     * it is rebuilt whenever the font has changed.
     */
    private static StyleSheet getStyleSheet()
    {
        Font font = getBaseFont();

        // may be changed by the user at runtime,
        // in which case must be rebuilt
        if (font != lastFont) {
            cachedStyles = createStyleSheet(font);
            lastFont = font;
        }
        return cachedStyles;
    }

    private static StyleSheet createStyleSheet(Font font)
    {
        String bodyStyle = strings[4]
            + font.getName() + strings[5]
            + strings[3] + font.getSize() + strings[2];
        StyleSheet styleSheet = new StyleSheet();
        styleSheet.addRule(bodyStyle);

        return styleSheet;
    }

    
    // Static Fields *********************************************************

    /** The last read font -> cached the last style sheet. */
    private static Font lastFont;

    /** The last building result cached - reuse if not change. */
    private static StyleSheet cachedStyles;

    /**
     * Encoded strings.
     */
    private static final String [] strings = new String [] {
		decodeString(toChars("")), //0
		decodeString(toChars("")), //1
		decodeString(toChars("")), //2
		decodeString(toChars("")), //3
		decodeString(toChars("")), //4
		decodeString(toChars("")), //5
	};
    
    // Converts encoded text to chars; a single char gets an extra mask.
    private static char[] toChars(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= 0x78;
		}
		return c;
	}

 // Decode a String that was encrypted by XORing it with a mask.
	private static String decodeString(char[] c) {
		int mask;
		for (int i = 0; 
			  i < c.length; 
			  i++
		) {
			switch(i % 5) {
				case 0: 
					mask = 109;
					break;
				case 1: 
					mask = 123;
					break;
				case 2: 
					mask = 45;
					break;
				case 3: 
					mask = 52;
					break;
				default: 
					mask = 120;
			}
			c[i]=(char)(c[i]^mask);
		}
		return new String(c).intern();
	}
    
}
