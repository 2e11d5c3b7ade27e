/*
 * Links two bean properties in both directions through a pair of observing PropertyAdapters, each
 * copying its changes to the other.
 */
package com.jgoodies.binding.beans;

import com.jgoodies.binding.value.ValueModel;

import java.util.Objects;

/**
 * Keeps two bound bean properties in step.
 */
public final class PropertyConnector {

    private PropertyConnector() {
        // Suppresses default constructor, prevents instantiation.
    }


    /**
     * Observes both bean properties; when one changes, the new value
     * is copied to the other. The properties are not synchronized initially.
     *
     * @throws IllegalArgumentException if a bean lacks its property
     */
    public static void connect(Object bean1, String property1, Object bean2, String property2) {
        ValueModel model1 = new PropertyAdapter(bean1, property1, true);
        ValueModel model2 = new PropertyAdapter(bean2, property2, true);
        copyChanges(model1, model2);
        copyChanges(model2, model1);
    }


    private static void copyChanges(ValueModel source, ValueModel target) {
        source.addValueChangeListener(evt -> {
            // Stops the echo: when bean1's value is copied to bean2, bean2's change event comes
            // back with a value bean1 already holds, so no second write follows.
            if (!Objects.equals(target.getValue(), evt.getNewValue())) {
                target.setValue(evt.getNewValue());
            }
        });
    }
}
