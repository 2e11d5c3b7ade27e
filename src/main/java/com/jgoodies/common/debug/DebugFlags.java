/*
 * One static layout debug switch, false until set; instances are blocked.
 */
package com.jgoodies.common.debug;

/**
 * Holds debug switches; they start off.
 */
public final class DebugFlags {

    public static boolean debugLayout;

    private DebugFlags() {
    }
}
