/*
 * The base class of the format demos. A subclass's main calls launch with its class, which
 * reflectively creates an instance on the event dispatch thread and calls its start method. start
 * uses createFrame and then showFrame, after adding content, so the frame is packed to its final
 * size.
 */
package com.jgoodies.validation.formatdemo.util;

import java.awt.EventQueue;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The base class of the format demos: launches a demo, creates and shows its frame.
 */
public abstract class AbstractDemo {

    /**
     * Creates an instance of the given demo class and starts it
     * with the given arguments in the event dispatch thread.
     */
    protected static void launch(Class<? extends AbstractDemo> demoClass, String[] args) {
        EventQueue.invokeLater(() -> {
            try {
                // The demo class needs an accessible no-arg constructor; the demos here use the
                // implicit public one.
                demoClass.getDeclaredConstructor().newInstance().start(args);
            } catch (ReflectiveOperationException ex) {
                // The Runnable cannot throw checked exceptions, so reflection failures are
                // rethrown unchecked on the event thread.
                throw new IllegalStateException(ex);
            }
        });
    }

    /**
     * Starts this demo.
     */
    protected abstract void start(String[] args);

    /**
     * Creates and answers the demo's frame; closing it exits.
     */
    protected JFrame createFrame(String title) {
        JFrame frame = new JFrame(title);
        // Closing the frame ends the whole JVM, not just this window.
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        return frame;
    }

    /**
     * Sizes, centers and shows the given frame.
     */
    protected void showFrame(JFrame frame) {
        frame.pack();
        // Centering after pack uses the frame's final size; null centers the frame on the screen.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
