package com.jgoodies.tabs;

/**
 * Used by the following class for accessing members
 * (e.g. constructor) that shall not be publicly visible:
 * <p>
 * <em>ToggleLayout</em>
 */
class TabsAccessTag {
}
