/*
 * One static switch, false until set; the private constructor blocks instances.
 */
package com.jgoodies.core.debug;

/**
 * Holds debug switches; they start off.
 */
public final class DebugFlags {

    public static boolean toggled;

    private DebugFlags() {
    }
}
