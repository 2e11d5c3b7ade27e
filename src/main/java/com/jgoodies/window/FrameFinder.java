/*
 * Walks from an action event's source up to the Frame that holds it, going through parents and, at
 * a popup menu, through the menu's invoker, so a popup item resolves to the frame of the component
 * that opened the popup.
 */
package com.jgoodies.window;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JPopupMenu;

/**
 * Finds the frame that owns the source of an event.
 */
public final class FrameFinder {

    private FrameFinder() {
    }

    /**
     * Returns the frame that contains or owns the event's source component,
     * following popup menus to their invokers; <code>null</code> if none.
     */
    public static Frame findFrame(ActionEvent e) {
        Object source = e.getSource();
        // A source that is not a component gives null at once.
        Component c = source instanceof Component ? (Component) source : null;
        while (c != null && !(c instanceof Frame)) {
            c = c instanceof JPopupMenu ? ((JPopupMenu) c).getInvoker() : c.getParent();
        }
        return (Frame) c;
    }
}
