/*
 * An enum with the constants a and b, used as a client property value.
 */
package com.jgoodies.looks;

/**
 * The header styles of menu bars and tool bars, set as client property.
 */
public enum HeaderStyle {
    a, b
}
