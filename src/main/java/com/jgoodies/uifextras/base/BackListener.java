/*
 * Forwards the wizard's back button to the static page step of the dialog it was built for.
 */
package com.jgoodies.uifextras.base;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns the setup wizard back to its previous page.
 */
final class BackListener implements ActionListener {

    final SetupDialog dialog;

    BackListener(SetupDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        // Goes through the static helper rather than an instance method of the dialog.
        SetupDialog.showPrevious(dialog);
    }

}
