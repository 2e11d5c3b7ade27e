/*
 * A NumberFormatter fixed to the default locale's currency instance, so values are shown and read
 * as currency amounts.
 */
package com.jgoodies.validation.formatdemo.formatter;

import java.text.NumberFormat;

import javax.swing.text.NumberFormatter;

/**
 * A number formatter that shows and reads amounts in the default currency format.
 */
public final class CurrencyFormatter extends NumberFormatter {

    public CurrencyFormatter() {
        super(NumberFormat.getCurrencyInstance());
    }
}
