package com.jgoodies.window;

/**
 * Marker type for the package-private constructors of the window listeners.
 */
class AccessMarker {
}
