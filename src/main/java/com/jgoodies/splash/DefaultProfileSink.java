/*
 * A ProfileSink whose methods all do nothing.
 */
package com.jgoodies.splash;

/**
 * The sink used until another is set: shows nothing,
 * the {@link Profiler} logs the steps anyway.
 */
final class DefaultProfileSink implements ProfileSink {

    /**
     * The marker is not used; its package-private type keeps construction inside this package.
     */
    DefaultProfileSink(AccessMarker marker) {
    }

    public void display() {
    }

    public void close() {
    }

    public void setCaption(String caption) {
    }

    public void setProgress(int value) {
    }

}
