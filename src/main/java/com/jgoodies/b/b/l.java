package com.jgoodies.b.b;

/**
 * Holds debug switches; they start off.
 */
public final class l {

    public static boolean c_2;

    private l() {
    }
}
