package com.jgoodies.splash;

/**
 * Marker type for the package-private constructor of the default profile sink.
 */
class AccessMarker {
}
