/*
 * Passes the new value of a property change to the model as its new look configuration selection.
 */
package com.jgoodies.uifextras.demo;

import com.jgoodies.swing.looks.LookConfiguration;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reports a newly selected look configuration as the model's selection.
 */
final class ConfigurationChangeHandler implements PropertyChangeListener {

    private final LookConfigurationModel model;

    ConfigurationChangeHandler(LookConfigurationModel model) {
        this.model = model;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The new value must be a LookConfiguration or null; any other type fails with a
        // ClassCastException.
        LookConfigurationModel.setSelectionFrom(model, (LookConfiguration) evt.getNewValue());
    }
}
