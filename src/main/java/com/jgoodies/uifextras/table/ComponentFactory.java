package com.jgoodies.uifextras.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.html.HTMLEditorKit;

import com.jgoodies.ui.components.AntialiasedLabel;

/**
 * Provides factory methods for labels, text areas, editor panes,
 * table cell renderers and scroll panes.
 */
public final class ComponentFactory
{

	// Component creation *****************************************************

    /**
     * Creates and returns a title label in the UIManager label color.
     *
     * @param text  the label's text
     * @return the label component
     */
    public static JLabel createTitleLabel(String text)
    {
        return createLabel(text, UIManager.getColor(strings));
    }

	
	
	/**
	 * Creates a label in the UIManager label color.
	 */
	public static JLabel createLabel(String txt) {
		return createLabel(txt, 0);
	}
     
	/**
	 * Creates a label with the given font size delta in the UIManager label color.
	 */
	public static JLabel createLabel(String txt, int fontSizeDelta) {
		return createLabel(txt, fontSizeDelta, UIManager.getColor(strings));
	}
	
	/**
	 * Creates a label with the given font size delta and foreground color.
	 * 
	 * @param txt  the text to be wrapped within the label
	 * @param fontSizeDelta  the label's font size delta
	 * @param foreground  custom color of the label's foreground
	 * @return  the label component
	 */
	public static JLabel createLabel(
						final String txt, 
						int fontSizeDelta,
						final Color foreground
	) {
		return createLabel(txt, fontSizeDelta, foreground, false);
	}
	
	public static JLabel createLabel(
			final String txt, 
			int fontSizeDelta,
			final Color foreground, boolean antialiased
) {
		final AntialiasedLabel label = 
			new AntialiasedLabel(
						txt, 
						Font.BOLD, 
						fontSizeDelta,
						antialiased);
		label.setForeground(foreground);

		return label;
	}
     
	
    /**
     * Creates a label aligned to the bottom.
     * The label is rendered in the foreground color.
     *
     * @param text the label's text
     * @param foreground the text color 
     * @return the label component
     */
    public static JLabel createLabel(String text, Color foreground)
    {
        return createLabel(text, foreground, false);
    }
    
    
    
    /**
     * Creates a label aligned to the bottom.
     * The label is rendered in the foreground color, if that is not null.
     *
     * @param text the label's text
     * @param foreground the text color 
     * @param antialiased
     * @return the label component
     */
    public static JLabel createLabel(String text, 
    									Color foreground,
    									boolean antialiased)
    {
        JLabel label = new AntialiasedLabel(text, Font.PLAIN, 0, antialiased);
        if (null != foreground) {
            label.setForeground(foreground);
        }
        label.setVerticalAlignment(SwingConstants.BOTTOM);
        return label;
    }

    public static JTextArea createTextArea(String text)
    {
        return new NoFocusTextArea(text);
    }

    public static JTextArea createWrappingTextArea(String text)
    {
        JTextArea textArea = createTextArea(text);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        return textArea;
    }

    /**
     * Creates and returns a read-only editor pane.
     *
     * @return the editor pane instance
     */
    public static JEditorPane createEditorPane()
    {
        return new ReadOnlyEditorPane();
    }

    public static JTextArea createTextArea()
    {
        return new LabelTextArea();
    }

    /**
     * Creates and returns an editor pane. Can be configured whether
     * it contains HTML content, and is may or may not focusable.<p>
     *
     * @param isHtml
     * @param focusable
     * @return the editor pane component
     */
    public static JEditorPane createEditorPane(boolean isHtml, boolean focusable)
    {
        JEditorPane editorPane;
        if (focusable) {
        	editorPane = new EditorPane();
        	if (mode != 0) {
        		editorPane = new NoFocusEditorPane();
        		editorPane.setFocusable(false);
        	}
        }
        else {
            editorPane = new NoFocusEditorPane();
            editorPane.setFocusable(false);
        }

        if (isHtml) {
            editorPane.setEditorKit(new HTMLEditorKit());
        }
        else {
            editorPane.setEditorKit(new PlainEditorKit());
        }

        return editorPane;
    }

    

    /**
     * Creates and returns a left-aligned table cell renderer.<p>
     *
     * @return a cell renderer for JTable component
     */
    public static TableCellRenderer createTableCellRenderer()
    {
        DefaultTableCellRenderer renderer = new HeaderCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.LEFT);
        return renderer;
    }

    /**
     * Creates and returns a scrollPane that wraps the given component view.
     * The scroll pane has an empty border.
     *
     * @param component
     * @return a styled scroll pane
     */
    public static JScrollPane wrapInScrollPane(Component component)
    {
        JScrollPane scrollPane = new JScrollPane(component);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());

        return scrollPane;
    }

    
	// String Decode **********************************************************
	
	/**
     * Encoded UIManager color key for labels.
     */ 
  
    private static final String strings = decodeString(
    					toChars("")
    );
  
    

	/** Converts encoded text to chars; a single char gets an extra mask. */
	private static char[] toChars(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= 0x4e;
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
					mask = 74;
					break;
				case 1: 
					mask = 104;
					break;
				case 2: 
					mask = 49;
					break;
				case 3: 
					mask = 48;
					break;
				default: 
					mask = 78;
			}
			c[i]=(char)(c[i]^mask);
		}
		return new String(c).intern();
	}

    public static int mode = 0;
}
