/*
 * Shows an information dialog with a header, two tabs and a button bar, all built from the title,
 * version and author given to the constructor. BaseDialog calls the header and main-component
 * overrides. The first tab wraps a version text formatted from a resource pattern with the title
 * and version. The second tab is a read-only text area listing the title, version and author. The
 * button bar holds a close button wired to a CloseListener and an OK button, and the static
 * detailsText exposes the details string to the rest of the package.
 */
package com.jgoodies.uifextras.base;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.window.ScaleFactor;
import com.jgoodies.uifextras.panel.HeaderPanel;
import com.jgoodies.uifextras.table.ComponentFactory;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Describes a dialog that shows application info in two tabs.
 */
public final class InfoDialog extends BaseDialog {

    /**
     * Fixed at construction; in the details tab, a null value is concatenated as the text null.
     */
    private final String title;
    private final String version;
    private final String author;

    public InfoDialog(Frame owner, String title, String version, String author) {
        super(owner);
        this.title = title;
        this.version = version;
        this.author = author;
    }

    @Override
    protected JComponent createHeaderComponent() {
        // The header title is a fixed prefix followed by the version; the subtitle and the icon
        // key come from strings.
        return new HeaderPanel(strings[11] + version,
                     strings[10],
                     resources.getIcon(strings[9]));
    }

    @Override
    protected JComponent createMainComponent() {
        JPanel panel = new JPanel(new BorderLayout());
        // Tabs and button bar are placed by BorderLayout region names kept in strings, so those
        // two entries must be valid, distinct constraints.
        panel.add(createTabs(), strings[7]);
        panel.add(createButtonBar(), strings[6]);
        return panel;
    }

    protected JComponent createTabs() {
        JTabbedPane tabs = new JTabbedPane();
        tabs.add(strings[0], createAboutPanel());
        tabs.add(strings[1], createDetailsPanel());
        return tabs;
    }

    private JPanel createAboutPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        // The wrapping text area holds the formatted version text, and the panel's preferred width
        // is 280 scaled by ScaleFactor.DEFAULT.
        panel.add(ComponentFactory.createWrappingTextArea(
                getVersionText()));
        panel.setPreferredSize(ScaleFactor.DEFAULT.dimensionForWidth(280));
        panel.setBorder(com.jgoodies.forms.factories.Borders.CONTENT_BORDER);
        panel.setOpaque(false);
        return panel;
    }

    private JPanel createDetailsPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        // Not editable, but a JTextArea still allows selection, so the details can be copied.
        JTextArea textArea = new JTextArea(getDetailsText());
        textArea.setEditable(false);
        panel.add(new JScrollPane(textArea));
        // Uses the same 280 scaled width as the about tab.
        panel.setPreferredSize(ScaleFactor.DEFAULT.dimensionForWidth(280));
        panel.setBorder(com.jgoodies.forms.factories.Borders.CONTENT_BORDER);
        panel.setOpaque(false);
        return panel;
    }

    /**
     * Creates and returns the button bar.
     *
     * @return the built button bar
     */
    private JComponent createButtonBar() {
        ButtonBarBuilder builder = new ButtonBarBuilder();
        // The default button bar border is set on the builder before any buttons are added.
        builder.setDefaultButtonBarBorder();
        builder.addGlue();
        // Glue first, then close, an unrelated gap and OK, so both buttons line up at the trailing
        // edge.
        builder.addGridded(createCloseButton());
        builder.addUnrelatedGap();
        builder.addGridded(createOkButton(true));
        return builder.getPanel();
    }

    private JButton createCloseButton() {
        JButton closeButton = new JButton(strings[8]);
        // The listener is handed this dialog instance.
        closeButton.addActionListener(new CloseListener(this));
        return closeButton;
    }

    @Override
    protected Border getContentBorder() {
        // buttonBorder is not declared in this class, so this returns the inherited BaseDialog
        // field.
        return buttonBorder;
    }

    @Override
    protected void installContent(JComponent content) {
        ScaleFactor.DEFAULT.scalePreferredSize(content);
    }

    private String getVersionText() {
        // The title and version are passed as arguments to the resource pattern named by
        // strings[2]; that pattern decides where they appear.
        return resources.getString(strings[2], title, version);
    }

    private String getDetailsText() {
        // Only the title is followed by an explicit newline; whether the version and the author
        // share a line depends on the text in strings[3].
        return strings[5] + title + "\n" +
            strings[4] + version + strings[3] + author;
    }

    /**
     * Gives other classes in the package access to the private details text.
     */
    static String detailsText(InfoDialog dialog) {
        return dialog.getDetailsText();
    }

    /**
     * Only a one-character input gets the extra XOR with a fixed key.
     */
    private static char[] decodeChars(final String s) {
        final char[] c = s.toCharArray();
        if (c.length == 1) {
          c[0] ^= 127;
        }
        return c;
    }

    /**
     * XORs each char in place with a key cycled by index modulo 5, and interns the result.
     */
    private static String decodeString(final char[] s) {
        for (int i = 0, l = s.length; i < l; i++) {
          s[i] ^= (i % 5 == 0) ? 8 : ((i % 5 == 1) ? 29
              : ((i % 5 == 2) ? 27 : ((i % 5 == 3) ? 114 : 127)));
        }
        return new String(s).intern();
    }

    private static final ResourceMap resources = Application.getResourceMap(InfoDialog.class);

    /**
     * Indexed texts and keys for the dialog, built once at class load through the two helpers
     * above.
     */
    private static final String[] strings = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };
}
