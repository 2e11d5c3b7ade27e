/*
 * A class with no members; its private constructor keeps it from being instantiated.
 */
package com.jgoodies.looks;

/**
 * Marks the looks classes; its class loader is the one that loads them.
 */
public final class LooksSupport {

    private LooksSupport() {
        // Prevents instantiation.
    }
}
