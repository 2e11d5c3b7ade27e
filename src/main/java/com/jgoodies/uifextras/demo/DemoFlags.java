/*
 * Holds one static debug switch that stays false until some code sets it.
 */
package com.jgoodies.uifextras.demo;

/**
 * Holds debug switches; they start off.
 */
public final class DemoFlags {

    public static boolean flag;

    private DemoFlags() {
    }
}
