/*
 * Forwards the wizard's next button to the static page step of its dialog.
 */
package com.jgoodies.uifextras.base;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns the setup wizard to its next page.
 */
final class NextListener implements ActionListener {

    final SetupDialog dialog;

    NextListener(SetupDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        SetupDialog.showNext(dialog);
    }

}
