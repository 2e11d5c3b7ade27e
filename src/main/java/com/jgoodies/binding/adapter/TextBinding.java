/*
 * Keeps a text component and a String ValueModel in step through one connector that listens to
 * both sides. Binding first copies the model's value into the text, then registers the connector
 * with the model and with the document. The connector's updating flag stops each update from
 * bouncing back, since setting the text raises document events and setting the model raises a
 * change event.
 */
package com.jgoodies.binding.adapter;

import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Binds text components to ValueModels that hold Strings.
 */
public final class TextBinding {

    private TextBinding() {
        // Suppresses default constructor, prevents instantiation.
    }


    /**
     * Shows the model's text in the given text component and keeps both
     * in step: model changes set the text, edits set the model's value.
     */
    public static void bind(JTextComponent textComponent, ValueModel valueModel) {
        TextConnector connector = new TextConnector(textComponent, valueModel);
        // Done before the listeners are attached, so this first copy reaches no one.
        connector.updateText(valueModel.getValue());
        valueModel.addValueChangeListener(connector);
        textComponent.getDocument().addDocumentListener(connector);
    }


    private static final class TextConnector implements PropertyChangeListener, DocumentListener {

        private final JTextComponent textComponent;
        private final ValueModel valueModel;
        /** Set while one side is updated, so its echo is not copied back. */
        private boolean updating;

        TextConnector(JTextComponent textComponent, ValueModel valueModel) {
            this.textComponent = textComponent;
            this.valueModel = valueModel;
        }

        void updateText(Object text) {
            updating = true;
            try {
                // The model must hold a String or null; any other value fails the cast with a
                // ClassCastException.
                textComponent.setText((String) text);
            } finally {
                updating = false;
            }
        }

        private void updateModel() {
            // Ignores the document events raised by updateText's setText, so a change that came
            // from the model isn't written back into it.
            if (updating) {
                return;
            }
            updating = true;
            try {
                valueModel.setValue(textComponent.getText());
            } finally {
                updating = false;
            }
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Ignores the change event the model fires while updateModel writes a typed edit into
            // it, so the text isn't reset under the user.
            if (!updating) {
                updateText(evt.getNewValue());
            }
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            updateModel();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            updateModel();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            // attribute changes leave the text as is
        }
    }
}
