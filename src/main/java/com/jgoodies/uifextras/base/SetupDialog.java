package com.jgoodies.uifextras.base;

import com.jgoodies.action.Application;
import com.jgoodies.dialog.p;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class SetupDialog extends p {

    private final JComponent setupPanel;
    private final HtmlViewPanel helpPanel;

    public SetupDialog(JFrame owner, String name,
                       JComponent setupPanel, HtmlViewPanel helpPanel) {
        super(owner, name + s[5]);
        this.setupPanel = setupPanel;
        this.helpPanel = helpPanel;
    }

    @Override
    protected JComponent i() {
        com.jgoodies.d.g.f wizardPane = new com.jgoodies.d.g.f();
        wizardPane.add(createSetupPanel(), s[2]);
        wizardPane.add(createHelpArea(), s[1]);
        Dimension size = com.jgoodies.d.i.h.e.a(600);
        wizardPane.setMinimumSize(size);
        wizardPane.setPreferredSize(size);
        wizardPane.setSize(size);
        return wizardPane;
    }

    private JComponent createSetupPanel() {
        ((PanelHost) setupPanel).buildContent(createNavigationBar());
        return setupPanel;
    }

    private JComponent createHelpArea() {
        helpPanel.layoutContent(createFooter());
        return helpPanel;
    }

    @Override
    protected Border n() {
        return com.jgoodies.c.b.a_2.a;
    }

    @Override
    protected void a(JComponent component) {
        com.jgoodies.d.i.h.e.a(component);
    }

    private JButton createBackButton() {
        JButton button = new JButton(s[8]);
        button.setMnemonic('B');
        button.addActionListener(new BackListener(this));
        return button;
    }

    private JButton createNextButton() {
        com.jgoodies.d.d.b button = new com.jgoodies.d.d.b(s[3]);
        button.setMnemonic('N');
        button.a(com.jgoodies.d.i.e.e);
        button.addActionListener(new NextListener(this));
        return button;
    }

    private JComponent createNavigationBar() {
        com.jgoodies.d.d.b cancelButton = t();
        cancelButton.a(com.jgoodies.d.i.e.e);
        JPanel bar = com.jgoodies.c.b.c.a(createNextButton(), cancelButton);
        bar.setOpaque(false);
        return bar;
    }

    private JComponent createFooter() {
        JButton helpButton = a(s[7], false);
        helpButton.setMnemonic('F');
        return com.jgoodies.c.b.c.a(createBackButton(),
                                             helpButton,
                                             t());
    }

    @Override
    public void v() {
        if (helpPanel.isAccepted()) {
            super.v();
        } else if (helpPanel.isDeclined()) {
            confirmDecline();
        } else {
            JOptionPane.showMessageDialog(this,
                    s[6],
                    getTitle(),
                    JOptionPane.INFORMATION_MESSAGE);
        }
    }

    @Override
    protected void z() {
        if (s[1].equals(getWizardPane().c())) {
            x();
            if (!UserAcceptance.debugMode) {
                return;
            }
        }
        runSetup();
    }

    @Override
    public void x() {
        int answer = JOptionPane.showConfirmDialog(this,
                s[0],
                getTitle(),
                JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
            super.x();
        }
    }

    private void confirmDecline() {
        int answer = JOptionPane.showConfirmDialog(this,
                resources3.a(s[4]),
                getTitle(),
                JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
            super.x();
        }
    }

    private void finishSetup() {
        getWizardPane().e();
    }

    private void runSetup() {
        getWizardPane().d();
        loadHelp();
    }

    private com.jgoodies.d.g.f getWizardPane() {
        return (com.jgoodies.d.g.f) getContentPane();
    }

    private void loadHelp() {
        URL helpUrl = resources3.d(s[9]);
        try {
            helpPanel.loadPage(helpUrl);
        } catch (IOException ex) {
            Logger.getLogger(s[11]).log(Level.WARNING,
                    s[10] + helpUrl + "",
                    ex);
        }
    }

    static void showPrevious(SetupDialog dialog) {
        dialog.finishSetup();
    }

    static void showNext(SetupDialog dialog) {
        dialog.runSetup();
    }

    private static char[] decodeChars(final String s) {
        final char[] c = s.toCharArray();
        if (c.length == 1) {
          c[0] ^= 114;
        }
        return c;
    }

    private static String decodeString(final char[] s) {
        for (int i = 0, l = s.length; i < l; i++) {
          s[i] ^= (i % 5 == 0) ? 82 : ((i % 5 == 1) ? 7
              : ((i % 5 == 2) ? 78 : ((i % 5 == 3) ? 120 : 114)));
        }
        return new String(s).intern();
    }

    private static final com.jgoodies.a.l resources3 = Application.a(SetupDialog.class);
    private static final String[] s = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };
}
