/*
 * Reads and writes one named property of whatever bean a channel currently holds, through the
 * bean's introspected getter and setter. On each bean change, the adapter reads the old and new
 * values, moves its bean listener across, then fires one "value" event. If observing, the bean's
 * own events are filtered by property name and forwarded as "value" events. All reflective
 * failures surface as unchecked exceptions.
 */
package com.jgoodies.binding.beans;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * Adapts a bean property to the ValueModel interface. The bean is held
 * by a bean channel; when the channel changes to another bean, a value
 * change from the old bean's to the new bean's property value is reported.
 * If observing changes, the adapter listens to the current bean and reports
 * the changes of the adapted property.
 */
public final class PropertyAdapter implements ValueModel {

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private final String propertyName;

    private final boolean observeChanges;

    /**
     * One fixed listener instance, so removePropertyChangeListener on the old bean removes exactly
     * what was added.
     */
    private final PropertyChangeListener beanListener = this::beanPropertyChanged;

    /** The bean currently held by the bean channel. */
    private Object bean;


    public PropertyAdapter(Object bean, String propertyName, boolean observeChanges) {
        this(new ValueHolder(bean), propertyName, observeChanges);
    }


    /**
     * @throws IllegalArgumentException if the channel's bean lacks the property
     */
    public PropertyAdapter(ValueModel beanChannel, String propertyName, boolean observeChanges) {
        this.propertyName = propertyName;
        this.observeChanges = observeChanges;
        Object initialBean = beanChannel.getValue();
        if (initialBean != null) {
            // Checks the property up front; a null initial bean defers the check to the first
            // read.
            descriptor(initialBean);
        }
        listenTo(initialBean, true);
        bean = initialBean;
        // The channel's event passes only the new bean; the old bean comes from the field.
        beanChannel.addValueChangeListener(evt -> setBean(evt.getNewValue()));
    }


    @Override
    public Object getValue() {
        return read(bean);
    }


    @Override
    public void setValue(Object newValue) {
        invoke(bean, descriptor(bean).getWriteMethod(), newValue);
    }


    @Override
    public void addValueChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener("value", listener);
    }


    // Following the Bean ***************************************************

    private void setBean(Object newBean) {
        Object oldBean = bean;
        // Both values are read before the listeners move, so the event compares the old bean's
        // value with the new one's. A null bean reads as null, and equal non-null values fire
        // nothing.
        Object oldValue = read(oldBean);
        Object newValue = read(newBean);
        listenTo(oldBean, false);
        listenTo(newBean, true);
        bean = newBean;
        changeSupport.firePropertyChange("value", oldValue, newValue);
    }


    private void beanPropertyChanged(PropertyChangeEvent evt) {
        // Only events that name this property are forwarded, with their old and new values
        // unchanged.
        if (propertyName.equals(evt.getPropertyName())) {
            changeSupport.firePropertyChange("value", evt.getOldValue(), evt.getNewValue());
        }
    }


    private void listenTo(Object aBean, boolean add) {
        // Without observing, or with no bean, there is nothing to register; with observing on, a
        // bean lacking the public method fails with an IllegalArgumentException.
        if (!observeChanges || aBean == null) {
            return;
        }
        String methodName = add ? "addPropertyChangeListener" : "removePropertyChangeListener";
        try {
            invoke(aBean, aBean.getClass().getMethod(methodName, PropertyChangeListener.class), beanListener);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }


    // Reflective Access ****************************************************

    private Object read(Object aBean) {
        return aBean == null ? null : invoke(aBean, descriptor(aBean).getReadMethod());
    }


    private PropertyDescriptor descriptor(Object aBean) {
        try {
            // Introspects on every call and matches by name, so each read or write looks up its
            // descriptor anew.
            for (PropertyDescriptor pd : Introspector.getBeanInfo(aBean.getClass()).getPropertyDescriptors()) {
                if (pd.getName().equals(propertyName)) {
                    return pd;
                }
            }
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e);
        }
        throw new IllegalArgumentException("Unknown property " + propertyName + " of " + aBean.getClass().getName());
    }


    private static Object invoke(Object target, Method method, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            // Covers access failures and exceptions thrown by the getter or setter, which arrive
            // wrapped in an InvocationTargetException.
            throw new IllegalStateException(e);
        }
    }
}
