/*
 * An action whose actionPerformed does nothing; the menu and toolbar builders refuse it.
 */
package com.jgoodies.ui.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class EmptyAction extends AbstractAction {

    public static int count;


    public void actionPerformed(ActionEvent e) {
    }

}
