/*
 * Captures the settings read from an ActionMethod annotation when an action is created, so later
 * code needn't keep the annotation.
 */
package com.jgoodies.action;

/**
 * Holds the features of an action detected from its {@link ActionMethod}
 * annotation.
 */
final class ActionFeatures {

    private final boolean enabled;

    ActionFeatures(ActionMethod annotation) {
        this.enabled = annotation.enabled();
    }

    boolean isEnabled() {
        return enabled;
    }

}
