package com.jgoodies.uifextras.base;

import com.jgoodies.action.Application;
import com.jgoodies.c.c.ab;
import com.jgoodies.dialog.p;
import com.jgoodies.uifextras.help.HelpManager;
import com.jgoodies.uifextras.panel.HeaderPanel;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class AboutDialog extends p {

    private final JComponent component;

    public AboutDialog(Frame parentFrame) {
        this(parentFrame, null);
    }

    public AboutDialog(Frame parentFrame, JComponent component) {
        super(parentFrame);
        this.component = component != null
                ? component
                : createDefaultComponent();
    }

    /**
     * Creates and returns a default component to be used if no such
     * component has been specified via the constructor.
     */
    protected JComponent createDefaultComponent() {
        return new AboutPanel().build();
    }

    // Overriding Superclass Behavior *****************************************

    /**
     * Creates and returns the component specific to this dialog.
     *
     * @return a panel that contains the tabs and the button bar
     */
    @Override
    protected JComponent i() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(createTabs(), s[1]);
        panel.add(createButtonBar(), s[0]);
        return panel;
    }

    @Override
    protected JComponent h() {
        return new HeaderPanel(s[4] + resources2.a(s[2]),
                     s[3],
                     resources2.b(s[5]));
    }

    protected JComponent createTabs() {
        JTabbedPane tabs = new JTabbedPane();
        tabs.add(s[6], component);
        tabs.add(s[7], createHelpPanel());
        return tabs;
    }

    /**
     * Creates and returns the button bar with the help action
     * and the dialog's button.
     *
     * @return the built button bar
     */
    protected JComponent createButtonBar() {
        com.jgoodies.c.a.b builder = new com.jgoodies.c.a.b();
        builder.j();
        builder.a(createHelpAction());
        builder.k();
        builder.a(a(true));
        builder.b().setBorder(com.jgoodies.c.b.a_2.g);
        return builder.b();
    }

    @Override
    protected void a(JComponent content) {
        com.jgoodies.d.i.h.b.a(content);
    }

    protected JComponent createHelpPanel() {
        JPanel panel = new DemoPanel();
        int pixels = ab.b(100, panel);
        panel.setPreferredSize(com.jgoodies.d.i.h.e.a(pixels));
        panel.setBorder(com.jgoodies.c.b.a_2.h);
        panel.setOpaque(false);
        return panel;
    }

    protected Action createHelpAction() {
        return new CommandAction(this, null);
    }

    protected void showHelp() {
        k();
        HelpManager.showPage(resources2.d(s[8]));
    }

    // Constants *************************************************************

    private static final com.jgoodies.a.l resources2 = Application.a(AboutDialog.class);

    private static final String[] s = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars(""))
    };

    private static char[] decodeChars(final String s) {
        final char[] c = s.toCharArray();
        if (c.length == 1) {
          c[0] ^= 67;
        }
        return c;
    }

    private static String decodeString(final char[] s) {
        for (int i = 0, l = s.length; i < l; i++) {
          s[i] ^= (i % 5 == 0) ? 25 : ((i % 5 == 1) ? 122
              : ((i % 5 == 2) ? 120 : ((i % 5 == 3) ? 40 : 67)));
        }
        return new String(s).intern();
    }

}
