package com.jgoodies.window;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Allows to bind an Action to a keystroke.
 */
public final class ActionBinder {


    // Action Bindings **************************************

    /**
     * Binds an action to the specified {@link KeyStroke} in
     * a JComponent's input map for a specific condition, one of
     * JComponent.WHEN_FOCUSED, WHEN_IN_FOCUSED_WINDOW,
     * and WHEN_ANCESTOR_OF_FOCUSED_COMPONENT.
     * Enters the specified action into the component's action map,
     * using the action itself as key.
     *
     * @param component    the component to bind the new action to
     * @param action       the action to bind to the keystroke
     * @param keystroke    the keystroke to watch for 
     * @param condition    one of JComponent's focus conditions
     *     
     * @see javax.swing.JComponent#WHEN_FOCUSED
     * @see javax.swing.JComponent#WHEN_IN_FOCUSED_WINDOW
     * @see javax.swing.JComponent#WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
     */
    public static void bind(JComponent component,
                            Action     action,
                            KeyStroke  keystroke,
                            int        condition) {

        Object actionKey = action;
        component.getInputMap(condition).put(keystroke, actionKey);
        component.getActionMap().put(actionKey, action);
    }

}
