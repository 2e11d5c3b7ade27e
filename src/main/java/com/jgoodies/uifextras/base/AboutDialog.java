/*
 * Builds an about dialog on top of BaseDialog, which asks for a header and a main component. The
 * overrides here answer with a HeaderPanel and with a panel that puts a tabbed pane above a button
 * bar. The first tab shows the component given to the constructor, or one from
 * createDefaultComponent when none was given; the second tab shows a help panel. The help action
 * is a CommandAction bound to this dialog, and showHelp closes the dialog before HelpManager opens
 * a page whose URL comes from the class's ResourceMap. Labels, layout constraints and resource
 * keys are all read by position from the static strings table.
 */
package com.jgoodies.uifextras.base;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.layout.DialogUnits;
import com.jgoodies.window.ScaleFactor;
import com.jgoodies.uifextras.help.HelpManager;
import com.jgoodies.uifextras.panel.HeaderPanel;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class AboutDialog extends BaseDialog {

    /**
     * Content of the first tab; it is never null after construction, because a null argument is
     * replaced by the default component.
     */
    private final JComponent component;

    public AboutDialog(Frame parentFrame) {
        this(parentFrame, null);
    }

    public AboutDialog(Frame parentFrame, JComponent component) {
        super(parentFrame);
        // This calls the overridable createDefaultComponent from the constructor, so a subclass
        // override runs before that subclass's own fields are initialized.
        this.component = component != null
                ? component
                : createDefaultComponent();
    }

    /**
     * Creates and returns a default component to be used if no such
     * component has been specified via the constructor.
     */
    protected JComponent createDefaultComponent() {
        return new AboutPanel().getComponent();
    }

    // Overriding Superclass Behavior *****************************************

    /**
     * Creates and returns the component specific to this dialog.
     *
     * @return a panel that contains the tabs and the button bar
     */
    @Override
    protected JComponent createMainComponent() {
        JPanel panel = new JPanel(new BorderLayout());
        // The tabs and the button bar are placed by BorderLayout region names held in strings, so
        // the two entries must be distinct, valid BorderLayout constraints.
        panel.add(createTabs(), strings[1]);
        panel.add(createButtonBar(), strings[0]);
        return panel;
    }

    @Override
    protected JComponent createHeaderComponent() {
        // The header title is a fixed prefix joined with a localized string from the ResourceMap,
        // while the subtitle is used directly from strings with no lookup.
        return new HeaderPanel(strings[4] + resources.getString(strings[2]),
                     strings[3],
                     resources.getIcon(strings[5]));
    }

    protected JComponent createTabs() {
        JTabbedPane tabs = new JTabbedPane();
        // Adds the component field itself, so that same instance becomes the tab's child; a Swing
        // component can have only one parent.
        tabs.add(strings[6], component);
        tabs.add(strings[7], createHelpPanel());
        return tabs;
    }

    /**
     * Creates and returns the button bar with the help action
     * and the dialog's button.
     *
     * @return the built button bar
     */
    protected JComponent createButtonBar() {
        ButtonBarBuilder builder = new ButtonBarBuilder();
        builder.addGlue();
        // Glue comes first, so the help action and the OK button sit at the trailing edge with an
        // unrelated gap between them.
        builder.addGridded(createHelpAction());
        builder.addUnrelatedGap();
        builder.addGridded(createOkButton(true));
        builder.getPanel().setBorder(com.jgoodies.forms.factories.Borders.BUTTON_BAR);
        return builder.getPanel();
    }

    @Override
    protected void installContent(JComponent content) {
        // Scales the content's preferred size with ScaleFactor.ONE, while createHelpPanel sizes
        // its own width with ScaleFactor.DEFAULT.
        ScaleFactor.ONE.scalePreferredSize(content);
    }

    protected JComponent createHelpPanel() {
        JPanel panel = new DemoPanel();
        // Converts 100 horizontal dialog units to pixels against the panel's font, then turns that
        // width into a Dimension via ScaleFactor.DEFAULT, so the help tab's width follows the font
        // size.
        int pixels = DialogUnits.horizontalToPixels(100, panel);
        panel.setPreferredSize(ScaleFactor.DEFAULT.dimensionForWidth(pixels));
        panel.setBorder(com.jgoodies.forms.factories.Borders.CONTENT_BORDER);
        // Non-opaque so the tabbed pane's background shows through the help panel.
        panel.setOpaque(false);
        return panel;
    }

    protected Action createHelpAction() {
        // The action is bound to this dialog instance.
        return new CommandAction(this, null);
    }

    protected void showHelp() {
        // Closes the dialog before the help page opens; the page URL is resolved from a resource
        // key held in strings.
        close();
        HelpManager.showPage(resources.getURL(strings[8]));
    }

    // Constants *************************************************************

    private static final ResourceMap resources = Application.getResourceMap(AboutDialog.class);

    /**
     * Texts and keys used by index throughout the class; each entry is built once, at class load,
     * by passing a literal through decodeChars and then decodeString.
     */
    private static final String[] strings = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars(""))
    };

    /**
     * Only a one-character input gets an extra XOR with a fixed key; longer inputs pass through
     * unchanged.
     */
    private static char[] decodeChars(final String s) {
        final char[] c = s.toCharArray();
        if (c.length == 1) {
          c[0] ^= 67;
        }
        return c;
    }

    /**
     * XORs each char in place with a key chosen by its index modulo 5, then interns the result so
     * that equal strings share one instance.
     */
    private static String decodeString(final char[] s) {
        for (int i = 0, l = s.length; i < l; i++) {
          s[i] ^= (i % 5 == 0) ? 25 : ((i % 5 == 1) ? 122
              : ((i % 5 == 2) ? 120 : ((i % 5 == 3) ? 40 : 67)));
        }
        return new String(s).intern();
    }

}
