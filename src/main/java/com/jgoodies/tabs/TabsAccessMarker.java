package com.jgoodies.tabs;

/**
 * Used by the following classes for accessing members (e.g. constructor) that
 * shall not be publicly visible:<ul>
 *
 * <li><em>FrameBorder</em>
 * <li><em>GradientPanel</em>
 * <li><em>SeparatorBorder</em>
 *
 * </ul>
 *
 */
class TabsAccessMarker {
}
