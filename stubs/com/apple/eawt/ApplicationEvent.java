/*
 * Stand-in for Apple's Java extension class com.apple.eawt.ApplicationEvent, which this
 * JDK lacks: an event that a handler marks as handled.
 */
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject {

    private boolean handled;

    public ApplicationEvent(Object source) {
        super(source);
    }

    /**
     * Only stored here; Apple's runtime reads the flag back.
     */
    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
