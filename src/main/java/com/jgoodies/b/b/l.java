package com.jgoodies.b.b;

/**
 * Holds debug switches; they start off.
 */
public final class l {

    public static boolean toggled;

    private l() {
    }
}
