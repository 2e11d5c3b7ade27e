/*
 * Re-reports the model's currently selected configuration so that listeners see a change of its
 * theme.
 */
package com.jgoodies.uifextras.demo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reports the selected look configuration again when its theme changes.
 */
final class ThemeChangeHandler implements PropertyChangeListener {

    private final LookConfigurationModel model;

    ThemeChangeHandler(LookConfigurationModel model) {
        this.model = model;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The event's values are not read. The selection is taken fresh from the model.
        LookConfigurationModel.setSelectionFrom(model, model.getSelectedConfiguration());
    }
}
