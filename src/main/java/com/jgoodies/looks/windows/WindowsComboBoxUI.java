/*
 * A BasicComboBoxUI subclass with one package-visible static int field, singleStep.
 */
package com.jgoodies.looks.windows;

import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * The combo box UI of the Windows look.
 */
public final class WindowsComboBoxUI extends BasicComboBoxUI {

    static int singleStep;
}
