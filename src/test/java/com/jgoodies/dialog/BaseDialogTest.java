/*
 * Tests BaseDialog's result model on a minimal subclass whose main component is an empty panel: OK
 * sets TRUE and leaves the dialog not cancelled, cancel and window closing set FALSE and mark it
 * cancelled, the button bar makes the OK action the default button, and every OK fires a change.
 */
package com.jgoodies.dialog;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class BaseDialogTest {

    private static BaseDialog newDialog() {
        return new BaseDialog(null, "", false) {
            @Override
            protected JComponent createMainComponent() {
                return new JPanel();
            }
        };
    }

    @Test
    void okSetsResultTrueAndNotCancelled() {
        BaseDialog dialog = newDialog();
        dialog.onOk();
        assertEquals(Boolean.TRUE, dialog.getResultModel().getValue());
        assertFalse(dialog.isCancelled());
    }

    @Test
    void defaultButtonOfTheButtonBarAccepts() {
        BaseDialog dialog = newDialog();
        dialog.buildButtonBar();
        // The default button is wired to the very action that getOkAction returns.
        assertSame(dialog.getOkAction(), dialog.getRootPane().getDefaultButton().getAction());
    }

    @Test
    void cancelAndWindowCloseSetResultFalseAndCancelled() {
        BaseDialog dialog = newDialog();
        dialog.onCancel();
        assertEquals(Boolean.FALSE, dialog.getResultModel().getValue());
        assertTrue(dialog.isCancelled());

        BaseDialog closed = newDialog();
        // dispatchEvent delivers WINDOW_CLOSING to the dialog's window listeners, the same path as
        // closing the window.
        closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING));
        assertEquals(Boolean.FALSE, closed.getResultModel().getValue());
        assertTrue(closed.isCancelled());
    }

    @Test
    void repeatedOkFiresAChangeEachTime() {
        BaseDialog dialog = newDialog();
        int[] changes = {0};
        dialog.getResultModel().addValueChangeListener(e -> {
            if (Boolean.TRUE.equals(e.getNewValue())) changes[0]++;
        });
        dialog.onOk();
        dialog.onOk();
        // The second OK also fires although the value is already TRUE, so the count is 2, not 1.
        assertEquals(2, changes[0]);
    }
}
