package com.jgoodies.ui.components;

import com.jgoodies.base.debug.DebugFlags;
import com.jgoodies.window.ButtonStyle;
import com.jgoodies.window.FeatureFlag;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.UIResource;

/**
 * A text-less button that is configured by a border style and an icon style.
 */
public class CompactButton extends JButton {


	private static final Insets zeroMargin = new InsetsUIResource(0, 0, 0, 0);


	/**
	 * Holds the button style. Indicates whether the button's border is painted.
	 */
	private ButtonStyle style = FeatureFlag.LAF_ID_DIFFERS;

	/**
	 * Holds the button's icon style. Indicates whether the margin is enlarged
	 * for small icons.
	 */
	private ButtonStyle iconStyle = FeatureFlag.LAF_ID_MATCHES;

    private static final String[] messages={
        decodeChars(encodeChars("")),
        decodeChars(encodeChars("")),
        decodeChars(encodeChars("")),
        decodeChars(encodeChars("")),
        decodeChars(encodeChars("")),
        decodeChars(encodeChars("")),
        decodeChars(encodeChars("")),
        };
	// Instance Creation ********************************************************

	public CompactButton() {
		this((Icon) null);
	}

	public CompactButton(Icon icon) {
		super(icon);
		applyStyle();
	}

	public CompactButton(Action action) {
		super(action);
		applyStyle();
	}


	// Accessing ************************************************************

    /**
     * Returns the button style. Style determines whether the button's
     * border is painted.
     *
     * @return the button style
     */
    public ButtonStyle getStyle() {
        return style;
    }


    /**
     * Sets the button style. Style determines whether the button's
     * border is painted.
     *
     * @param style  indicates whether the button's border is painted
     */
    public void setStyle(ButtonStyle style) {
        if (style == null) {
            throw new NullPointerException(messages[1]);
        }
        this.style = style;
        applyStyle();
    }


    /**
     * Returns the button's icon style. Style determines whether the margin
     * is enlarged for small icons.
     *
     * @return the button icon style
     */
    public ButtonStyle getIconStyle() {
        return iconStyle;
    }


    /**
     * Sets the button's icon style. Style determines whether the margin
     * is enlarged for small icons.
     *
     * @param iconStyle  indicates whether the margin is enlarged for small icons
     */
    public void setIconStyle(ButtonStyle iconStyle) {
        if (iconStyle == null) {
            throw new NullPointerException(messages[0]);
        }
        this.iconStyle = iconStyle;
        applyStyle();
    }


	// Updating ***************************************************************

	@Override
	public void updateUI() {
		super.updateUI();
        if (getStyle() != null) {
            applyStyle();
        }
	}



	/**
	 * Configures a button according to the specified border and icon style.
	 *
	 * @param button     the button to configure
	 * @param border     indicates whether the border is painted
	 * @param smallIcon  indicates whether we look for small icons
	 *
	 * @see AbstractButton
	 * @see CompactButton
	 */
	public static void configureButton(AbstractButton button, boolean border,
			boolean smallIcon) {
		int counter = ToggleIconMenuItem.counter;
		button.setHorizontalTextPosition(AbstractButton.CENTER);
		button.setVerticalTextPosition(AbstractButton.BOTTOM);
		button.setAlignmentY(Component.CENTER_ALIGNMENT);
        button.setBorderPainted(border);
        if (button.getMargin() instanceof UIResource) {
            button.setMargin(createMargin(button, smallIcon));
        }
		button.setMnemonic(KeyEvent.VK_UNDEFINED);
		button.setFocusable(false);
		if (counter != 0) {
			DebugFlags.switched = !DebugFlags.switched;
		}
	}


	/**
	 * Creates and returns a margin that centers the button's icon within
	 * the standard icon size taken from the UIManager. If either is missing,
	 * a zero margin is returned.
	 *
	 * @return the adapted, small margin
	 */
	private static Insets createMargin(AbstractButton button, boolean smallIcon) {
		Dimension standardIconSize = UIManager.getDimension(messages[3]);
		Icon icon = button.getIcon();
		if ((standardIconSize == null) || (icon == null)) {
			return zeroMargin;
		}
		int deltaX = Math.max(0, standardIconSize.width - icon.getIconWidth());
		int deltaY = Math.max(0, standardIconSize.height - icon.getIconHeight());
		int top = deltaY / 2;
		int left = deltaX / 2;
		int bottom = top + deltaY % 2;
		int right = left + deltaX % 2;
		if (smallIcon) {
			top += 2;
			left += 2;
			bottom += 2;
			right += 2;
		}
		return new InsetsUIResource(top, left, bottom, right);
	}


	// Helping Code ***********************************************************

	/**
	 * Configures the button's border and insets according to the button style
	 * and the icon style.
	 */
	private void applyStyle() {
		configureButton(this, getStyle().isEnabled(), getIconStyle().isEnabled());
		setDefaultCapable(false);
	}


	@Override
	protected void configurePropertiesFromAction(Action a) {
		super.configurePropertiesFromAction(a);
		String value = (String) a.getValue(messages[4]);
		if (value == null) {
			String text = (String) a.getValue(messages[5]);
			if (text != null) {
				setToolTipText(stripEllipsis(text));
			}
		}
		if (getIcon() != null) {
			putClientProperty(messages[6], Boolean.TRUE);
		}
	}

	/**
	 * Ignores any text; this button shows no text.
	 */
	@Override
	public void setText(String text) {
		// No Op
	}

	static String stripEllipsis(String text) {
		int length = text.length();
		if (length > 0 && text.charAt(length - 1) == '\u2026') {
			return text.substring(0, length - 1);
		} else if (text.endsWith(messages[2])) {
			return text.substring(0, length - messages[2].length());
		} else {
			return text;
		}
	}
	private static char[] encodeChars(String string) {
	    char[] chars = string.toCharArray();
	    if(chars.length == 1) {
	      chars[0] = (char)(chars[0]^'b');
	    }
	    return chars;
	  }//encodeChars
	  private static String decodeChars(char[] chars) {
	    for(int i=0; i<chars.length; i++) {
	      switch(i%5) {
	        case 0: chars[i] = (char)(chars[i]^21);break;
	        case 1: chars[i] = (char)(chars[i]^10);break;
	        case 2: chars[i] = (char)(chars[i]^89);break;
	        case 3: chars[i] = (char)(chars[i]^2);break;
	        default: chars[i] = (char)(chars[i]^'b');
	      }//switch
	    }//for
	    return (new String(chars)).intern();
	  }//decodeChars
}
