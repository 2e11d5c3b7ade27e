package com.jgoodies.window;

/**
 * Describes a switchable style of buttons and dialogs.
 *
 * @see FeatureFlag
 */
public interface ButtonStyle {

    /**
     * @return whether the style is enabled
     */
    boolean isEnabled();

    /**
     * @return whether the Escape key shall close a dialog
     */
    boolean isEscapeEnabled();
}
