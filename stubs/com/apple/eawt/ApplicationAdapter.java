/*
 * Stand-in for Apple's Java extension class com.apple.eawt.ApplicationAdapter, which this
 * JDK lacks: empty handlers that mac/MacAppListener overrides.
 */
package com.apple.eawt;

public class ApplicationAdapter {

    public void handleAbout(ApplicationEvent event) {
    }

    public void handlePreferences(ApplicationEvent event) {
    }

    public void handleQuit(ApplicationEvent event) {
    }
}
