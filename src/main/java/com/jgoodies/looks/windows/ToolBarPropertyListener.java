package com.jgoodies.looks.windows;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to property changes on a toolbar that require a specific
 * layout and painting update.
 */
class ToolBarPropertyListener implements PropertyChangeListener {
    
    private final WindowsToolBarUI toolBarUI;
    
    
    ToolBarPropertyListener(WindowsToolBarUI toolBarUI) {
	this.toolBarUI = toolBarUI;
    }
    
    
    /**
     * Refreshes the toolbar UI if one of two bound
     * JToolBar properties has changed.
     *
     * @param evt  the PropertyChangeEvent sent by a changed JToolBar instance
     */
    public void propertyChange(PropertyChangeEvent evt) {
	String prop = evt.getPropertyName();
	if (prop.equals(strings[0]) ||
		prop.equals(strings[1])) {
	    WindowsToolBarUI.refresh(toolBarUI);
	}
    }


    private final static String[] strings = {decode(toXorChars("")), decode(toXorChars(""))};

    private static char[] toXorChars(String sx) {
        char[] chars = sx.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x47;
        }
        return chars;
    }

    private static String decode(char[] chars0) {
        for (int i = 0, size = chars0.length ; i < size; i++) {
            int key;
            switch (i % 5) {
                case 0:  key = 0x1F; break;
                case 1:  key = 0x5A; break;
                case 2:  key = 0x6A; break;
                case 3:  key = 0x48; break;
                default: key = 0x47; break;
            }
            chars0[i] ^= key;
        }
        return new String(chars0).intern();
    }
    
}
