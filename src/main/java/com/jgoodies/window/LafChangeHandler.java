/*
 * On any property change, whatever its name, sets both look-and-feel caches of FeatureFlag to
 * null; the handler itself keeps no state.
 */
package com.jgoodies.window;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to look-and-feel changes in the <code>UIManager</code> and
 * resets the cached look-and-feel queries of {@link FeatureFlag}.
 */
final class LafChangeHandler implements PropertyChangeListener {

    LafChangeHandler(AccessMarker marker) {
    }

    public void propertyChange(PropertyChangeEvent evt) {
        FeatureFlag.setLafIdCache(null);
        FeatureFlag.setWindowsLafCache(null);
    }
}
