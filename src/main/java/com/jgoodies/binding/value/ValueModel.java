/*
 * The value abstraction used by holders, bean adapters and delayed models; listeners receive
 * events named "value".
 */
package com.jgoodies.binding.value;

import java.beans.PropertyChangeListener;

/**
 * Holds a single value and reports its changes to value change listeners
 * with change events named "value" that carry the old and new value.
 */
public interface ValueModel {

    Object getValue();

    void setValue(Object newValue);

    void addValueChangeListener(PropertyChangeListener listener);
}
