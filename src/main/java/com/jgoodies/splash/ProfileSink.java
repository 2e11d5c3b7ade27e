/*
 * The callbacks through which the Profiler shows progress: display, close, a caption and a value
 * from 0 to 100.
 */
package com.jgoodies.splash;

/**
 * Shows the loading steps and progress that the {@link Profiler} reports.
 */
public interface ProfileSink {

    void display();

    void close();

    void setCaption(String caption);

    /**
     * Sets the progress, a value in the range of 0-100.
     */
    void setProgress(int value);

}
