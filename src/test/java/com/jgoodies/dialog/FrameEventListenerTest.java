/*
 * Tests that a FrameEventListener built for a BaseFrame lets an exit proceed: isVetoed answers
 * false, and fire runs the frame's onExit, seen through the exited field.
 */
package com.jgoodies.dialog;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class FrameEventListenerTest {

    /**
     * Set by the anonymous frame's onExit, which as an inner class writes this test's field.
     */
    private boolean exited;

    @Test
    void frameLetsTheApplicationExitAndIsNotified() {
        BaseFrame frame = new BaseFrame("frame") {
            @Override
            protected JComponent createContentPane() {
                return new JPanel();
            }

            @Override
            protected void configure() {
            }

            @Override
            protected void onExit() {
                exited = true;
            }
        };
        FrameEventListener listener = new FrameEventListener(frame, null);

        assertFalse(listener.isVetoed(new EventObject(frame)));
        listener.fire();
        assertTrue(exited);
    }

}
