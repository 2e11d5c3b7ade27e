/*
 * Wraps a subject ValueModel: reads and writes go straight to the subject, while its change events
 * only start a one-shot Swing Timer whose expiry reports on the event dispatch thread.
 */
package com.jgoodies.common.value;

import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.Timer;

/**
 * Reports the changes of a subject ValueModel after a delay. If coalescing,
 * every change restarts the delay, so a burst of changes is reported once;
 * otherwise the report follows the delay after the first pending change.
 * Reports carry the value last reported and the subject's current value.
 */
public final class DelayedValueModel implements ValueModel {

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private final ValueModel subject;

    private final Timer timer;

    private Object reportedValue;


    public DelayedValueModel(ValueModel subject, int delay, boolean coalesce) {
        this.subject = subject;
        reportedValue = subject.getValue();
        timer = new Timer(delay, e -> report());
        timer.setRepeats(false);
        subject.addValueChangeListener(evt -> {
            if (coalesce || !timer.isRunning()) {
                // With a delay of 300 and changes at 0, 100 and 200 ms, coalescing reports once at
                // 500 ms; otherwise it reports once at 300 ms.
                timer.restart();
            }
        });
    }


    private void report() {
        Object oldValue = reportedValue;
        // Reads the subject at report time, so intermediate values are skipped; if the subject is
        // back at the last reported non-null value, no event fires.
        reportedValue = subject.getValue();
        changeSupport.firePropertyChange("value", oldValue, reportedValue);
    }


    @Override
    public Object getValue() {
        return subject.getValue();
    }


    @Override
    public void setValue(Object newValue) {
        subject.setValue(newValue);
    }


    @Override
    public void addValueChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener("value", listener);
    }
}
