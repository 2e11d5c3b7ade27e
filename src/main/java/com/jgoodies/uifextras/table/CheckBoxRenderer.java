package com.jgoodies.uifextras.table;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * A table cell renderer for a checkbox control.
 * 
 */

public class CheckBoxRenderer
    extends JCheckBox
    implements TableCellRenderer
{

    // Constructors ***********************************************************

    /**
     * Constructs a <code>CheckBoxRenderer</code> object.
     */
    public CheckBoxRenderer()
    {
        super();
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPaintedFlat(true);
    }

    // TableCellRenderer ******************************************************

    /*
    * This method is called each time a cell in a column
    * using this renderer needs to be rendered.
    */
    public Component getTableCellRendererComponent(
        JTable      table,
        Object      value,
        boolean     isSelected,
        boolean     hasFocus,        
        int         rowIndex,
        int         vColIndex)
    {
        // 'value' is value contained in the cell located at
        // (rowIndex, vColIndex)

        if (isSelected) {
            // cell (and perhaps other cells) are selected
        	setForeground(table.getSelectionForeground());
        	super.setBackground(table.getSelectionBackground());
        	if (ComponentFactory.mode != 0) {
        		setForeground(
        				table.getForeground()
        		);
        		setBackground(
        				table.getBackground()
        		);
        	}
        }
        else {
            // cell is not selected
        	setForeground(table.getForeground());
        	setBackground(table.getBackground());
        }

        // Select the current value
        setSelected((value == null) ? false : ((Boolean) value).booleanValue());
        return this;
    }

    // Overridden to do nothing ***********************************************

    /**
     * Does nothing.
     */
    @Override
    public void validate()
    {
    }

    /**
     * Does nothing.
     */
    @Override
    public void revalidate()
    {
    }

    /**
     * Does nothing.
     */
    @Override
    public void repaint(long tm, int x, int y, int width, int height)
    {
    }
    
    /**
     * Does nothing.
     */
    @Override
    public void repaint(Rectangle r)
    {
    }

    /**
     * Forwards only changes of a single property.
     */
    @Override
    protected void firePropertyChange(
        String propertyName,
        Object oldValue,
        Object newValue)
    {
        if (propertyName == forwardedProperty) {
            super.firePropertyChange(propertyName, oldValue, newValue);
        }
    }

    /**
     * Does nothing.
     */
    @Override
    public void firePropertyChange(
        String propertyName,
        boolean oldValue,
        boolean newValue)
    {
    }
    
    /**
    * Encoded name of the property whose changes are forwarded.
    */ 
	private static final String forwardedProperty = decodeString(
			toChars("")
			);
	
	 
	/** Converts encoded text to chars; a single char gets an extra mask. */
	private static char[] toChars(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= 0x78;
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
					mask = 5;
					break;
				case 1: 
					mask = 37;
					break;
				case 2: 
					mask = 75;
					break;
				case 3: 
					mask = 31;
					break;
				default: 
					mask = 120;
			}
			c[i]=(char)(c[i]^mask);
		}
		return new String(c).intern();
	}
     
}
