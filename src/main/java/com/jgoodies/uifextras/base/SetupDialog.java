/*
 * Runs a two-step setup dialog whose content pane is a CardPanel. The first card is the caller's
 * setup panel, which must implement PanelHost, and the second is an HtmlViewPanel with accept and
 * decline choices. Each hosted panel lays itself out around a button bar built here: Next and
 * Cancel on the first card, and Back, a help action button and Cancel on the second. Next shows
 * the following card and loads the help page; Back returns to the previous card. OK finishes only
 * when accept is selected, declining asks for confirmation, and onCancel asks before closing.
 */
package com.jgoodies.uifextras.base;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.dialog.components.DialogButton;
import com.jgoodies.window.FeatureFlag;
import com.jgoodies.window.ScaleFactor;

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

public class SetupDialog extends BaseDialog {

    /**
     * Cast to PanelHost in createSetupPanel, so a component that does not implement it fails with
     * a ClassCastException when the main component is built.
     */
    private final JComponent setupPanel;
    private final HtmlViewPanel helpPanel;

    public SetupDialog(JFrame owner, String name,
                       JComponent setupPanel, HtmlViewPanel helpPanel) {
        // The window title is the given name plus a fixed suffix from s.
        super(owner, name + s[5]);
        this.setupPanel = setupPanel;
        this.helpPanel = helpPanel;
    }

    @Override
    protected JComponent createMainComponent() {
        // Card order matters: the setup panel is added first, so showNext moves to the help card
        // and showPrevious moves back to setup.
        com.jgoodies.tabs.CardPanel wizardPane = new com.jgoodies.tabs.CardPanel();
        wizardPane.add(createSetupPanel(), s[2]);
        wizardPane.add(createHelpArea(), s[1]);
        // Minimum, preferred and current size are all set to a width of 600 scaled by
        // ScaleFactor.DEFAULT.
        Dimension size = ScaleFactor.DEFAULT.dimensionForWidth(600);
        wizardPane.setMinimumSize(size);
        wizardPane.setPreferredSize(size);
        wizardPane.setSize(size);
        return wizardPane;
    }

    /**
     * The setup panel lays itself out around the Next and Cancel bar.
     */
    private JComponent createSetupPanel() {
        ((PanelHost) setupPanel).buildContent(createNavigationBar());
        return setupPanel;
    }

    private JComponent createHelpArea() {
        // layoutContent must run before the help card is shown, because HtmlViewPanel adds no
        // children on its own.
        helpPanel.layoutContent(createFooter());
        return helpPanel;
    }

    @Override
    protected Border getContentBorder() {
        // An empty border lets the cards reach the dialog's edges.
        return com.jgoodies.forms.factories.Borders.EMPTY;
    }

    @Override
    protected void installContent(JComponent component) {
        ScaleFactor.DEFAULT.scalePreferredSize(component);
    }

    private JButton createBackButton() {
        JButton button = new JButton(s[8]);
        button.setMnemonic('B');
        button.addActionListener(new BackListener(this));
        return button;
    }

    private JButton createNextButton() {
        DialogButton button = new DialogButton(s[3]);
        button.setMnemonic('N');
        // Next and the first card's Cancel both use the LAF_ID_DIFFERS button style.
        button.setButtonStyle(FeatureFlag.LAF_ID_DIFFERS);
        button.addActionListener(new NextListener(this));
        return button;
    }

    private JComponent createNavigationBar() {
        DialogButton cancelButton = createCancelButton();
        cancelButton.setButtonStyle(FeatureFlag.LAF_ID_DIFFERS);
        JPanel bar = com.jgoodies.layout.factories.ButtonBarFactory.buildButtonBar(createNextButton(), cancelButton);
        bar.setOpaque(false);
        return bar;
    }

    private JComponent createFooter() {
        JButton helpButton = createActionButton(s[7], false);
        // The mnemonic is set on the button returned for the action named by s[7].
        helpButton.setMnemonic('F');
        return com.jgoodies.layout.factories.ButtonBarFactory.buildButtonBar(createBackButton(),
                                             helpButton,
                                             createCancelButton());
    }

    @Override
    public void onOk() {
        // There are three cases: accepted falls through to BaseDialog's OK handling; declined asks
        // for confirmation; and neither selected, the ButtonGroup's initial state, shows an
        // information message and keeps the dialog open.
        if (helpPanel.isAccepted()) {
            super.onOk();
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
    protected void onWindowClosing() {
        // While the card named s[1] is showing, closing the window goes through onCancel and its
        // confirmation.
        if (s[1].equals(getWizardPane().getSelectedName())) {
            onCancel();
            if (!UserAcceptance.debugMode) {
                return;
            }
        }
        runSetup();
    }

    @Override
    public void onCancel() {
        // Only a YES answer closes the dialog; NO, or dismissing the confirm box, leaves it open.
        int answer = JOptionPane.showConfirmDialog(this,
                s[0],
                getTitle(),
                JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
            super.onCancel();
        }
    }

    private void confirmDecline() {
        int answer = JOptionPane.showConfirmDialog(this,
                resources3.getString(s[4]),
                getTitle(),
                JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
            // Calls BaseDialog.onCancel directly, which bypasses this class's onCancel so the user
            // is asked only once.
            super.onCancel();
        }
    }

    private void finishSetup() {
        // Returns to the previous card and leaves the help panel's radio selection as it was.
        getWizardPane().showPrevious();
    }

    private void runSetup() {
        // The card is switched before loading, and every forward step reloads the help page.
        getWizardPane().showNext();
        loadHelp();
    }

    private com.jgoodies.tabs.CardPanel getWizardPane() {
        return (com.jgoodies.tabs.CardPanel) getContentPane();
    }

    private void loadHelp() {
        // If loading fails, the error is logged as a warning with the URL, under a logger named
        // from s, and the help card stays showing with no message to the user.
        URL helpUrl = resources3.getURL(s[9]);
        try {
            helpPanel.loadPage(helpUrl);
        } catch (IOException ex) {
            Logger.getLogger(s[11]).log(Level.WARNING,
                    s[10] + helpUrl + "",
                    ex);
        }
    }

    /**
     * Package-level static hooks onto the private navigation methods finishSetup and runSetup.
     */
    static void showPrevious(SetupDialog dialog) {
        dialog.finishSetup();
    }

    static void showNext(SetupDialog dialog) {
        dialog.runSetup();
    }

    /**
     * Only a one-character input gets the extra XOR with a fixed key.
     */
    private static char[] decodeChars(final String s) {
        final char[] c = s.toCharArray();
        if (c.length == 1) {
          c[0] ^= 114;
        }
        return c;
    }

    /**
     * XORs each char in place with a key cycled by index modulo 5, and interns the result.
     */
    private static String decodeString(final char[] s) {
        for (int i = 0, l = s.length; i < l; i++) {
          s[i] ^= (i % 5 == 0) ? 82 : ((i % 5 == 1) ? 7
              : ((i % 5 == 2) ? 78 : ((i % 5 == 3) ? 120 : 114)));
        }
        return new String(s).intern();
    }

    private static final ResourceMap resources3 = Application.getResourceMap(SetupDialog.class);
    /**
     * Indexed texts, card names and keys, built at class load by the two helpers above.
     */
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
