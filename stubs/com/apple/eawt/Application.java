/*
 * Stand-in for Apple's Java extension class com.apple.eawt.Application, which this JDK
 * lacks. It holds the members that mac/MacAppListener calls; no Mac host sends it events.
 */
package com.apple.eawt;

import java.util.ArrayList;
import java.util.List;

public class Application {

    private final List<ApplicationAdapter> listeners = new ArrayList<>();
    private boolean preferencesMenuEnabled;

    /**
     * Listeners are stored but never called, unlike Apple's class.
     */
    public void addApplicationListener(ApplicationAdapter listener) {
        listeners.add(listener);
    }

    public void setEnabledPreferencesMenu(boolean enabled) {
        preferencesMenuEnabled = enabled;
    }
}
