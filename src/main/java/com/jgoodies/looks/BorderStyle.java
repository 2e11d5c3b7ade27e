/*
 * An enum with the one constant b, used as a client property value.
 */
package com.jgoodies.looks;

/**
 * The border style of menu bars and tool bars, set as client property.
 */
public enum BorderStyle {
    b
}
