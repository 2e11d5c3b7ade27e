/*
 * Holds the look configurations to choose from and the one selected. The selection starts as null,
 * and each change is reported through the inherited firePropertyChange as "selectedConfiguration".
 */
package com.jgoodies.swing.looks;

import com.jgoodies.binding.beans.DebugFlags;

import java.util.List;

/**
 * The look configurations to choose from and the one selected.
 */
public final class LookConfigurations extends DebugFlags {

    private final List<LookConfiguration> configurations;
    private LookConfiguration selectedConfiguration;

    LookConfigurations(List<LookConfiguration> configurations) {
        // The list is kept as given.
        this.configurations = configurations;
    }

    public List<LookConfiguration> getConfigurations() {
        return configurations;
    }

    public LookConfiguration getSelectedConfiguration() {
        return selectedConfiguration;
    }

    public void setSelectedConfiguration(LookConfiguration newConfiguration) {
        LookConfiguration oldConfiguration = selectedConfiguration;
        // The new configuration is not checked against the list of choices.
        selectedConfiguration = newConfiguration;
        firePropertyChange("selectedConfiguration", oldConfiguration, newConfiguration);
    }
}
