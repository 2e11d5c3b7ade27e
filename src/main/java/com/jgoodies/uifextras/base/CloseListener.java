/*
 * Puts the text from InfoDialog.detailsText on the system clipboard when the action fires.
 */
package com.jgoodies.uifextras.base;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Copies the details of an info dialog to the system clipboard.
 */
final class CloseListener implements ActionListener {

    final InfoDialog dialog;

    CloseListener(InfoDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        StringSelection contents = new StringSelection(InfoDialog.detailsText(dialog));
        // The selection serves as both the contents and the clipboard owner, so no extra owner
        // object is needed.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(contents, contents);
    }

}
