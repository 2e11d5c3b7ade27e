package com.jgoodies.dialog;

/**
 * Marker type for the package-private constructor of the frame's exit listener.
 */
class SecondAccessMarker {
}
