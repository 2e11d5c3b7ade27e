/*
 * Forwards every property change to FrameBoundsListener.saveBoundsOf with the listener given at
 * construction; the event's content is ignored, so any change of the observed model saves the
 * bounds.
 */
package com.jgoodies.window;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Saves the frame bounds when the delayed bounds model changes.
 */
final class BoundsChangeHandler implements PropertyChangeListener {

    private final FrameBoundsListener listener;

    BoundsChangeHandler(FrameBoundsListener listener, AccessMarker marker) {
        this.listener = listener;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        FrameBoundsListener.saveBoundsOf(listener);
    }
}
