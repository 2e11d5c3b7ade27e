/*
 * Reacts to a boolean property change: true saves the model's configurations, false reloads them
 * and discards the unsaved edits.
 */
package com.jgoodies.uifextras.demo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Saves the look configurations when the settings are accepted
 * and reloads them, dropping the edits, when they are cancelled.
 */
final class SettingsChangeHandler implements PropertyChangeListener {

    private final LookConfigurationModel model;

    SettingsChangeHandler(LookConfigurationModel model) {
        this.model = model;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Only Boolean.TRUE and Boolean.FALSE act. A null or non-boolean new value is ignored.
        if (Boolean.TRUE.equals(evt.getNewValue())) {
            LookConfigurationModel.saveFrom(model);
        } else if (Boolean.FALSE.equals(evt.getNewValue())) {
            LookConfigurationModel.loadFrom(model);
        }
    }
}
