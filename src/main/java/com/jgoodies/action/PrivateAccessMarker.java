package com.jgoodies.action;

/**
 * Marker type passed as an extra constructor argument.
 * 
 */
class PrivateAccessMarker {

}
