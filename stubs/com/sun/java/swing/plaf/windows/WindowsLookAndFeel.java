/*
 * Stand-in for the Windows look and feel class, present only in Windows JDKs.
 * window/FeatureFlag only tests instanceof against it; no instance is ever made here.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicLookAndFeel;

/**
 * Abstract, unlike the concrete JDK class.
 */
public abstract class WindowsLookAndFeel extends BasicLookAndFeel {
}
