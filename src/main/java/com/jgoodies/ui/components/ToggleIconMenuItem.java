package com.jgoodies.ui.components;

import com.jgoodies.window.ButtonStyle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
* A menu item that supports hiding and showing all used icons.
*
*/
public final class ToggleIconMenuItem extends JMenuItem {

   private boolean iconsVisible = true;

   private Icon normalIcon;
   private Icon selectedIcon;
   private Icon disabledIcon;
   private Icon disabledSelectedIcon;
   private Icon pressedIcon;
   private Icon rolloverIcon;
   private Icon rolloverSelectedIcon;

   private ButtonStyle style;

   public static int counter;

   private static final String[] messages={
       decodeChars(encodeChars("")),
       decodeChars(encodeChars("")),
       decodeChars(encodeChars("")),
       };
   // Instance Creation ******************************************************

   public ToggleIconMenuItem() {
       this(null, null);
   }

   public ToggleIconMenuItem(Action action) {
       super(action);
   }

   public ToggleIconMenuItem(String text, Icon icon) {
       super(text, icon);
   }


   // Accessing **************************************************************

   public boolean isIconsVisible() {
       return iconsVisible;
   }


   /**
    * Sets the iconsVisible state. If icons are hidden, the menu item
    * remembers the users icon definitions and hides all used icons.
    * If icons are made visible again, all icons are recreated from the
    * stored icon definitions.
    *
    * @param visible   indicate whether we show or hide icons.
    */
   public void setIconsVisible(boolean visible) {
       boolean oldIconsVisible = isIconsVisible();
       if (oldIconsVisible == visible) {
           return;
       }
       iconsVisible = visible;
       if (visible) {
           setIcon(normalIcon);
           setSelectedIcon(selectedIcon);
           setDisabledIcon(disabledIcon);
           setDisabledSelectedIcon(disabledSelectedIcon);
           setPressedIcon(pressedIcon);
           setRolloverIcon(rolloverIcon);
           setRolloverSelectedIcon(rolloverSelectedIcon);
           if (counter == 0) {
               firePropertyChange(messages[0], oldIconsVisible, visible);
               return;
           }
       }
       normalIcon           = getIcon();
       selectedIcon         = getSelectedIcon();
       disabledIcon         = getDisabledIcon();
       disabledSelectedIcon = getDisabledSelectedIcon();
       pressedIcon          = getPressedIcon();
       rolloverIcon         = getRolloverIcon();
       rolloverSelectedIcon = getRolloverSelectedIcon();
       setIcon(null);
       setSelectedIcon(null);
       setDisabledIcon(null);
       setDisabledSelectedIcon(null);
       setPressedIcon(null);
       setRolloverIcon(null);
       setRolloverSelectedIcon(null);
       firePropertyChange(messages[0], oldIconsVisible, visible);
   }


   /**
    * Returns the style that holds whether and how to display icons.
    *
    * @return the style that defines whether icons are shown
    * @see #setStyle(ButtonStyle)
    */
   public ButtonStyle getStyle() {
       return style;
   }


   public void setStyle(ButtonStyle newStyle) {
       ButtonStyle oldStyle = getStyle();
       style = newStyle;
       if (getStyle() != null) {
           setIconsVisible(getStyle().isEnabled());
       }
       firePropertyChange(messages[2], oldStyle, newStyle);
   }


   // Overriding *************************************************************

   @Override
   protected void configurePropertiesFromAction(Action a) {
       super.configurePropertiesFromAction(a);
       applyMnemonic(this, a);
   }


   @Override
   public void updateUI() {
       super.updateUI();
       if (getStyle() != null) {
           setIconsVisible(getStyle().isEnabled());
       }
   }


   // Helper Methods *********************************************************

   public static void applyMnemonic(JMenuItem menuItem, Action a) {
       Integer value = (Integer) a.getValue(messages[1]);
       if (value == null) {
           return;
       }
       menuItem.setDisplayedMnemonicIndex(value.intValue());
   }
   private static char[] encodeChars(String string) {
       char[] chars = string.toCharArray();
       if(chars.length == 1) {
         chars[0] = (char)(chars[0]^'A');
       }
       return chars;
     }//encodeChars
     private static String decodeChars(char[] chars) {
       for(int i=0; i<chars.length; i++) {
         switch(i%5) {
           case 0: chars[i] = (char)(chars[i]^'h');break;
           case 1: chars[i] = (char)(chars[i]^9);break;
           case 2: chars[i] = (char)(chars[i]^'V');break;
           case 3: chars[i] = (char)(chars[i]^'p');break;
           default: chars[i] = (char)(chars[i]^'A');
         }//switch
       }//for
       return (new String(chars)).intern();
     }//decodeChars
}
