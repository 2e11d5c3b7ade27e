package com.jgoodies.ui.components;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * A split pane whose divider is painted without a border.
 *
 */
public final class BorderlessSplitPane extends JSplitPane {
    /** Will a divider be painted with a border? */
    private boolean borderless = false;
    private static final String[] messages={
        decodeChars(encodeChars("")),
        decodeChars(encodeChars("")),
        };

	// Instance creation ******************************************************

	/**
	 * Constructs a horizontal borderless split pane with two button components.
	 */
	public BorderlessSplitPane() {
		this(JSplitPane.HORIZONTAL_SPLIT,
			 false,
			 new JButton(UIManager.getString(messages[0])),
			 new JButton(UIManager.getString(messages[1])));
	} 

	/**
	 * Creates a split pane with the given orientation and components
	 * that relayouts only after the divider has stopped moving.
	 */
	public BorderlessSplitPane(int newOrientation,
							   Component newLeftComponent,
							   Component newRightComponent) {
		this(newOrientation, false, newLeftComponent, newRightComponent);
	}

    /**
     * Creates a new <code>JSplitPane</code> configured with the
     * specified orientation, <code>continuousLayout</code>
     * and components.
     * @param newOrientation <code>JSplitPane.HORIZONTAL_SPLIT</code> or
     *             <code>JSplitPane.VERTICAL_SPLIT</code>
     * @param newContinuousLayout a boolean, true for the components to
     *             continuously relayout as the divider changes position,
     *             false to relayout only after the divider has
     *             stopped moving
     * @param newLeftComponent the Component that will appear on the left
     *                         of a horizontally-split pane,
     *                         or at the top of a vertically-split pane
     * @param newRightComponent the Component that will appear on the right
     *                         of a horizontally-split pane,
     *                         or at the bottom of a vertically-split pane
     */
	public BorderlessSplitPane(int newOrientation,
							   boolean newContinuousLayout,
							   Component newLeftComponent,
							   Component newRightComponent) {
		super(newOrientation, newContinuousLayout,
			  newLeftComponent, newRightComponent);
	}
	
	/**                          
	 * Creates a new instance of BorderlessSplitPane with two specified 
	 * components and an orientation.
	 * @param orientation indicate a vertical or horizontal split. 
	 * @param firstComponent the component displayed at the top or left 
	 * @param secondComponent the component displayed at the bottom or right
	 */
	public static BorderlessSplitPane createBorderlessSplitPane(int orientation,
																Component firstComponent,
																Component secondComponent) {
		BorderlessSplitPane splitPane = 
		new BorderlessSplitPane(orientation, firstComponent, secondComponent);
		splitPane.setBorder(BorderFactory.createEmptyBorder());
        splitPane.setOneTouchExpandable(false);
        return splitPane;	
	}						   


	// Updating *****************************************************************

    /**
     * Answers whether the divider is painted with a border.
     * 
     * @return true if the divider gets painted with a border, false if it is
     *         unadorned.
     */
    public boolean isBorderless() {
        return borderless;
    }


	@Override
	public void updateUI() {
		super.updateUI();

		if(!isBorderless()) {
			removeDividerBorder();
		}
	}

	private void removeDividerBorder() {
		SplitPaneUI ui = getUI();
		if (ui instanceof BasicSplitPaneUI) {
			((BasicSplitPaneUI) ui).getDivider().setBorder(
					BorderFactory.createEmptyBorder());
		}
	}
	private static char[] encodeChars(String string) {
	    char[] chars = string.toCharArray();
	    if(chars.length == 1) {
	      chars[0] = (char)(chars[0]^'E');
	    }
	    return chars;
	  }//encodeChars
	  private static String decodeChars(char[] chars) {
	    for(int i=0; i<chars.length; i++) {
	      switch(i%5) {
	        case 0: chars[i] = (char)(chars[i]^'3');break;
	        case 1: chars[i] = (char)(chars[i]^18);break;
	        case 2: chars[i] = (char)(chars[i]^'z');break;
	        case 3: chars[i] = (char)(chars[i]^'k');break;
	        default: chars[i] = (char)(chars[i]^'E');
	      }//switch
	    }//for
	    return (new String(chars)).intern();
	  }//decodeChars
}
