/*
 * Tag type for package constructors. Its private constructor means code outside this class can
 * only pass null for it.
 */
package com.jgoodies.uifextras.help;

/**
 * Marks the package constructors that stand in for private ones.
 */
final class ListenerTag {

    private ListenerTag() {
    }
}
