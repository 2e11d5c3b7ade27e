/*
 * Logs that an application is ready once the events queued before the call have been handled.
 */
package com.jgoodies.action;

import java.awt.EventQueue;
import java.util.logging.Level;

/**
 * Reports an application as ready once the events queued
 * during its start-up have been processed.
 */
final class ApplicationReadyTask {

    private final Application application;

    ApplicationReadyTask(Application application, PrivateAccessMarker marker) {
        this.application = application;
    }

    void execute() {
        // invokeLater appends to the end of the queue, so the message follows every pending event;
        // at CONFIG level it appears only if the logger's level allows it.
        EventQueue.invokeLater(() -> Application.getLogger().log(
                Level.CONFIG, "{0} is ready", application.getClass().getName()));
    }

}
