package com.jgoodies.looks.windows;

/**
 * The tool bar UI of the Windows XP look.
 */
public final class WindowsXPToolBarUI extends WindowsToolBarUI {
}
