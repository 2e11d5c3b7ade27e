/*
 * Checks the spacing and sizing of button bars, once built by a dialog's button-bar hook and once
 * by the builder directly. Both tests lay the bar out at its preferred height but 100 pixels wider
 * than preferred, so any glue takes the surplus. They then measure the buttons in pixels against
 * dialog-unit conversions taken from the bar itself.
 */
package com.jgoodies.layout.factories;

import static org.junit.jupiter.api.Assertions.*;

import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.layout.DialogUnits;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class ButtonBarFactoryTest {

    /**
     * Widens the bar by 100 pixels before doLayout so that right alignment shows: a right-aligned
     * last button still ends exactly at the bar's width, while a left-packed one would not.
     * Returns the children in their add order.
     */
    private static Component[] laidOut(JComponent bar) {
        bar.setSize(bar.getPreferredSize().width + 100, bar.getPreferredSize().height);
        bar.doLayout();
        return bar.getComponents();
    }

    @Test
    void dialogButtonBarRightAlignsEquallyWideButtonsBelowAGap() {
        // The anonymous subclass exposes the protected buildButtonBar through bar(). The main
        // component is an empty panel because only the bar is measured.
        var dialog = new BaseDialog(null, "", false) {
            @Override
            protected JComponent createMainComponent() {
                return new JPanel();
            }

            JComponent bar() {
                return buildButtonBar();
            }
        };
        JComponent bar = dialog.bar();
        Component[] buttons = laidOut(bar);
        assertEquals(2, buttons.length);
        assertEquals(buttons[0].getWidth(), buttons[1].getWidth());
        // The gap is the first button's right edge subtracted from the second button's left edge.
        // It is expected to equal 4 horizontal dialog units converted for this bar.
        assertEquals(DialogUnits.horizontalToPixels(4, bar), buttons[1].getX() - buttons[0].getX() - buttons[0].getWidth());
        assertEquals(bar.getWidth(), buttons[1].getX() + buttons[1].getWidth());
        // The top inset of 6 vertical dialog units separates the bar from the content above it.
        assertEquals(DialogUnits.verticalToPixels(6, bar), bar.getInsets().top);
    }

    @Test
    void builderSeparatesUnrelatedButtonsAndButtonsForActions() {
        Action action = new AbstractAction("A much longer action name") {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        };
        ButtonBarBuilder builder = new ButtonBarBuilder();
        builder.setDefaultButtonBarBorder();
        builder.addGlue();
        builder.addGridded(new JButton("Close"));
        builder.addUnrelatedGap();
        builder.addGridded(action);
        JPanel bar = builder.getPanel();
        Component[] buttons = laidOut(bar);
        // The test relies on the glue and the gap adding no child, so index 1 is the button made
        // for the action.
        assertSame(action, ((JButton) buttons[1]).getAction());
        // Gridded buttons share one width, so the short Close button grows to the width of the
        // long action name.
        assertEquals(buttons[0].getWidth(), buttons[1].getWidth());
        // An unrelated gap is wider than a related one: 7 dialog units instead of the 4 of the
        // dialog bar.
        assertEquals(DialogUnits.horizontalToPixels(7, bar), buttons[1].getX() - buttons[0].getX() - buttons[0].getWidth());
        assertEquals(DialogUnits.verticalToPixels(6, bar), bar.getInsets().top);
    }
}
