package com.jgoodies.action;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Listens for veto requests.
 */
public interface VetoListener extends EventListener {


    /**
     * Returns whether the request described by the given event should be vetoed.
     * @param event the event describing the request
     * @return true if the request should be vetoed
     */
    boolean isVetoed(EventObject event);
    
    void fire();
}
