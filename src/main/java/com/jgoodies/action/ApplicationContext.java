/*
 * Gives an application its preferences and resource map, both keyed by the application's class;
 * setApplication must be called first, or both getters fail on null.
 */
package com.jgoodies.action;

import java.util.prefs.Preferences;

/**
 * Provides the preferences and resources of an application.
 */
public final class ApplicationContext {

    private Application application;

    void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Returns the user preferences node of the application class.
     */
    public Preferences getPreferences() {
        // For the class com.x.MyApp this yields the node "com/x/MyApp" below the user root, and
        // the node is created if it is absent.
        return Preferences.userRoot().node(application.getClass().getName().replace('.', '/'));
    }

    /**
     * Returns the resource map of the application class.
     */
    public ResourceMap getResourceMap() {
        return Application.getResourceMap(application.getClass());
    }

}
