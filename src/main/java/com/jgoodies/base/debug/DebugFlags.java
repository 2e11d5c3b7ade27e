/*
 * Static debug switches, both false until set; the private constructor blocks instances.
 */
package com.jgoodies.base.debug;

/**
 * Holds debug switches; they start off.
 */
public final class DebugFlags {

    public static boolean toggle;

    public static boolean switched;

    private DebugFlags() {
    }
}
