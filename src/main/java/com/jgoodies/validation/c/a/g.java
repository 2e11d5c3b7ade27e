package com.jgoodies.validation.c.a;

/**
 * An example builder of the demo's example list; its build method is found by name.
 */
public final class g {
}
