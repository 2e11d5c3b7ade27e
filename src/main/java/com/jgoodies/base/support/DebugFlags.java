/*
 * Combines a global static debug switch with bound-property support for subclasses. Listeners
 * register through the public methods, and subclasses report changes through firePropertyChange.
 * All of it is delegated to one PropertyChangeSupport whose event source is the bean itself.
 */
package com.jgoodies.base.support;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Holds a debug switch that starts off, and serves as base class
 * for beans that report changes of their bound properties.
 */
public abstract class DebugFlags {

    public static boolean enabled;

    /**
     * Transient, so a serializable subclass doesn't write out the registered listeners; passing
     * this makes events name the subclass instance as their source.
     */
    private final transient PropertyChangeSupport changeSupport =
        new PropertyChangeSupport(this);


    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }


    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }


    /**
     * Notifies the registered listeners about a bound property change;
     * nothing is fired if old and new value are equal and non-null.
     */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }


    /**
     * Checks whether the two objects are equal; two nulls are equal.
     */
    public static boolean equal(Object o1, Object o2) {
        // Identity covers two nulls and the same object; otherwise o1's equals decides, e.g.
        // equal(null, "a") is false.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }
}
