/*
 * Adds a static switch, false until set, to the inherited bound-property support.
 */
package com.jgoodies.binding.beans;

/**
 * Holds a debug switch that starts off, and serves as base class
 * for beans that report changes of their bound properties.
 */
public abstract class DebugFlags extends com.jgoodies.base.support.DebugFlags {

    public static boolean flag;
}
