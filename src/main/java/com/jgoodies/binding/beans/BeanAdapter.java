/*
 * Caches one PropertyAdapter per property name, and all of them share the one bean channel.
 * Calling setBean, or changing the channel from elsewhere, therefore switches every model to the
 * new bean at once.
 */
package com.jgoodies.binding.beans;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Vends ValueModels that adapt the properties of a bean held by a bean
 * channel; the models follow the channel when it changes to another bean.
 * If observing changes, the models report the changes of the bean's properties.
 *
 * @param <B> the type of the adapted bean
 */
public final class BeanAdapter<B> {

    private final ValueModel beanChannel;

    /**
     * Passed to every adapter; if it is true, each adapter registers with the bean, which then
     * needs public add and remove PropertyChangeListener methods.
     */
    private final boolean observeChanges;

    private final Map<String, ValueModel> valueModels = new HashMap<>();


    public BeanAdapter(B bean, boolean observeChanges) {
        // Wraps the bean in a fresh ValueHolder that serves as the channel.
        this(new ValueHolder(bean), observeChanges);
    }


    public BeanAdapter(ValueModel beanChannel, boolean observeChanges) {
        this.beanChannel = beanChannel;
        this.observeChanges = observeChanges;
    }


    @SuppressWarnings("unchecked")
    public B getBean() {
        return (B) beanChannel.getValue();
    }


    public void setBean(B newBean) {
        beanChannel.setValue(newBean);
    }


    /**
     * Returns the ValueModel that adapts the named property; the same model
     * is returned for every request of a property.
     *
     * @throws IllegalArgumentException if the current bean lacks the property
     */
    public ValueModel getValueModel(String propertyName) {
        // If the adapter constructor throws, nothing is stored and a later request tries again;
        // the property check runs only if the bean is non-null at that moment.
        return valueModels.computeIfAbsent(propertyName, name -> new PropertyAdapter(beanChannel, name, observeChanges));
    }
}
