/*
 * One static debug switch, false until set; no instances can be made.
 */
package com.jgoodies.binding.util;

/**
 * Holds debug switches; they start off.
 */
public final class DebugFlags {

    public static boolean enabled;

    private DebugFlags() {
    }
}
