package com.jgoodies.validation.c.b.b;

import java.text.NumberFormat;

import javax.swing.text.NumberFormatter;

/**
 * A number formatter that shows and reads amounts in the default currency format.
 */
public final class a_2 extends NumberFormatter {

    public a_2() {
        super(NumberFormat.getCurrencyInstance());
    }
}
