/*
 * A plain ValueModel: the value lives in a field, and every setValue reports through
 * PropertyChangeSupport.
 */
package com.jgoodies.binding.value;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A ValueModel that holds its value itself.
 */
public class ValueHolder implements ValueModel {

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private Object value;


    public ValueHolder() {
        this(null);
    }


    public ValueHolder(Object initialValue) {
        value = initialValue;
    }


    @Override
    public Object getValue() {
        return value;
    }


    @Override
    public void setValue(Object newValue) {
        Object oldValue = value;
        value = newValue;
        // Equal non-null old and new values fire nothing; any change to or from null is reported,
        // even null to null.
        changeSupport.firePropertyChange("value", oldValue, newValue);
    }


    @Override
    public void addValueChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener("value", listener);
    }
}
