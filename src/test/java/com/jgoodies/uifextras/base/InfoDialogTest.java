package com.jgoodies.uifextras.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import org.junit.jupiter.api.Test;

class InfoDialogTest {

    @Test
    void copiesTheReportDetailsToTheClipboard() throws Exception {
        InfoDialog dialog = new InfoDialog(null, "App", "Severe", "a stack trace");
        new CloseListener(dialog).actionPerformed(null);
        Object copied = Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        assertEquals(InfoDialog.detailsText(dialog), copied);
        assertTrue(((String) copied).contains("a stack trace"));
    }
}
