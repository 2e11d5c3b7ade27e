/*
 * Forwards each change of the watched selection to its BuilderPanel, which rebuilds the displayed
 * example for the new ExampleItem, or shows its empty panel when the new value is null.
 */
package com.jgoodies.validation.demo.view;

import com.jgoodies.validation.demo.example.ExampleItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class SelectionListener implements PropertyChangeListener {

    final BuilderPanel owner;

    SelectionListener(BuilderPanel panel) {
        this.owner = panel;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // The cast assumes the owner's component is the TitledPanel that its createComponent
        // returns.
        owner.updateComponent(
                 (com.jgoodies.tabs.TitledPanel) owner.getComponent()
                 , (ExampleItem) e.getNewValue()
                 );
    }

}
