package com.jgoodies.dialog;

/**
 * Marker type for the package-private constructors of the dialog helpers.
 */
class AccessMarker {
}
