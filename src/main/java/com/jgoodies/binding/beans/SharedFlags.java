/*
 * One static switch, false until set; the private constructor blocks instances.
 */
package com.jgoodies.binding.beans;

/**
 * Holds a switch shared by the demo's classes; it starts off.
 */
public final class SharedFlags {

    public static boolean toggled;

    private SharedFlags() {
    }
}
