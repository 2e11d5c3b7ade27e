/*
 * Tests the Application lifecycle: launch creates the given subclass, runs it on the event
 * dispatch thread with the given arguments and makes it the sole instance with its own resource
 * map. A second test shows that closing the main window asks every veto listener and that one veto
 * stops the exit. TestApp and Listener record what happened in fields the assertions read.
 */
package com.jgoodies.action;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class ApplicationTest {

    public static final class TestApp extends Application {

        String[] args;
        boolean onEdt;
        boolean exited;

        @Override
        protected void run(String[] args) {
            this.args = args;
            // Records the thread so the test can check that run is called on the event dispatch
            // thread.
            onEdt = EventQueue.isDispatchThread();
        }

        @Override
        protected void onExit() {
            exited = true;
        }
    }

    /** Records the events it is asked about and whether it was fired. */
    private static final class Listener implements VetoListener {

        /**
         * The fixed answer of every isVetoed call.
         */
        final boolean veto;
        /**
         * Every event passed to isVetoed, in order, so a test can see which exit requests reached
         * this listener.
         */
        final List<EventObject> asked = new ArrayList<>();
        boolean fired;

        Listener(boolean veto) {
            this.veto = veto;
        }

        public boolean isVetoed(EventObject event) {
            asked.add(event);
            return veto;
        }

        public void fire() {
            fired = true;
        }
    }

    @Test
    void launchCreatesAndRunsTheSoleInstance() throws Exception {
        String[] args = {"-x"};
        Application.launch(TestApp.class, args);
        // If launch queued run on the event queue, this empty task runs after it, so the fields
        // are set before the assertions.
        EventQueue.invokeAndWait(() -> { });

        TestApp app = assertInstanceOf(TestApp.class, Application.getInstance());
        assertArrayEquals(args, app.args);
        assertTrue(app.onEdt);
        // The context's resource map is the same instance that getResourceMap caches for the
        // class.
        assertSame(Application.getResourceMap(TestApp.class), app.getContext().getResourceMap());
    }

    @Test
    void vetoStopsTheExit() {
        TestApp app = new TestApp();
        Listener allowing = new Listener(false);
        Listener vetoing = new Listener(true);
        app.addVetoListener(allowing);
        app.addVetoListener(vetoing);

        // closing the main window asks the application to exit
        WindowEvent closing = new WindowEvent(new JFrame(), WindowEvent.WINDOW_CLOSING);
        app.createExitListener().windowClosing(closing);

        // Both listeners were asked with the very closing event, the allowing one included.
        assertEquals(List.of(closing), allowing.asked);
        assertEquals(List.of(closing), vetoing.asked);
        // Because one listener vetoed, neither is fired and onExit never runs.
        assertFalse(allowing.fired);
        assertFalse(vetoing.fired);
        assertFalse(app.exited);
    }

}
