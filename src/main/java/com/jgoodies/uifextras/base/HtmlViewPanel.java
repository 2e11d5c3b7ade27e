/*
 * Holds an editor pane for an HTML page together with mutually exclusive accept and decline radio
 * buttons, and reports which one the user picked. The constructor only creates the components
 * under a null layout. Nothing is placed until layoutContent is called with a footer; it then
 * builds a FormLayout form with a header, the scrolled editor, both radios and the footer in rows
 * 1 to 9. loadPage replaces the page and then reapplies HtmlStyles. Texts, layout specs and
 * resource keys come from the static table s.
 */
package com.jgoodies.uifextras.base;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.uifextras.panel.HeaderPanel;
import com.jgoodies.uifextras.table.ComponentFactory;
import com.jgoodies.uifextras.table.HtmlStyles;

import java.awt.Insets;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 * Shows HTML and decodes the user's reaction.
 */
public final class HtmlViewPanel extends JPanel {

    /**
     * Created in initComponents; loadPage and the scroll pane both work on this one instance.
     */
    private JEditorPane editorPane;
    private JRadioButton acceptRadio;
    private JRadioButton declineRadio;

    public HtmlViewPanel() {
        // Starts with no layout manager and no children; the real form is only built when
        // layoutContent runs.
        super(null);
        initComponents();
    }

    /**
     * Styles are applied after setPage, so they act on the document that the URL produced; an
     * IOException from setPage propagates and the styling step is skipped.
     */
    public void loadPage(URL url) throws IOException {
        editorPane.setPage(url);
        HtmlStyles.applyStyles(editorPane);
    }

    /**
     * Both isAccepted and isDeclined return false until the user picks one, because a ButtonGroup
     * starts with nothing selected.
     */
    public boolean isAccepted() {
        return acceptRadio.isSelected();
    }

    public boolean isDeclined() {
        return declineRadio.isSelected();
    }

    // Building *************************************************************

    /**
     * Creates the editor pane and the accept and decline radio buttons.
     */
    private void initComponents() {
        editorPane = ComponentFactory.createEditorPane(false, true);
        // Pixel margins: 10 on the left, 5 on the right, and none at the top or bottom.
        editorPane.setMargin(new Insets(0, 10, 0, 5));

        acceptRadio = new JRadioButton(s[9]);
        acceptRadio.setMnemonic('a');
        declineRadio = new JRadioButton(s[8]);
        declineRadio.setMnemonic('n');

        // The ButtonGroup makes accept and decline mutually exclusive.
        ButtonGroup group = new ButtonGroup();
        group.add(acceptRadio);
        group.add(declineRadio);
    }

    /**
     * Must be called before the panel is shown, because the constructor adds no children to it.
     */
    public void layoutContent(JComponent footer) {
        footer.setBorder(com.jgoodies.forms.factories.Borders.createEmptyBorder(s[0]));

        com.jgoodies.forms.layout.FormLayout f = new com.jgoodies.forms.layout.FormLayout(s[2], s[3]);
        com.jgoodies.forms.builder.FormBuilder builder = new com.jgoodies.forms.builder.FormBuilder(f, this);

        com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();
        // The header and footer span three columns from column 1, while the editor and radios sit
        // in column 2; rows 2, 4, 6 and 8 receive no component.
        builder.add(createHeader(),     cc.xyw(1, 1, 3));
        // The third argument to xy is an alignment spec taken from s.
        builder.add(createScrollPane(), cc.xy(2, 3, s[1]));
        builder.add(acceptRadio,        cc.xy(2, 5));
        builder.add(declineRadio,       cc.xy(2, 7));
        builder.add(footer,             cc.xyw(1, 9, 3));
    }

    private JComponent createHeader() {
        // The title is used directly from s, while the description text and the icon are looked up
        // in the ResourceMap.
        return new HeaderPanel(s[5],
                resources.getString(s[6]),
                resources.getIcon(s[7]));
    }

    private JComponent createScrollPane() {
        final JScrollPane scrollPane = new JScrollPane(editorPane);
        // Sets a client property, named by s, to TRUE on the scroll pane before its key bindings
        // are moved.
        scrollPane.putClientProperty(s[4], Boolean.TRUE);
        // Re-registers the scroll pane's keyboard actions under WHEN_IN_FOCUSED_WINDOW, so the
        // scroll keys still act while focus is elsewhere in the window, for example on a radio
        // button.
        KeyStroke[] strokes = scrollPane.getRegisteredKeyStrokes();
        for (KeyStroke key : strokes ) {
            ActionListener actionListener = scrollPane.getActionForKeyStroke(key);
            scrollPane.unregisterKeyboardAction(key);
            scrollPane.registerKeyboardAction(actionListener, key, JComponent.WHEN_IN_FOCUSED_WINDOW);
            if (UserAcceptance.debugMode) {
                break;
            }
        }
        return scrollPane;
    }

    private static final ResourceMap resources = Application.getResourceMap(HtmlViewPanel.class);

    /**
     * Texts, layout specs and keys for this class, built at class load by the two helpers below.
     */
    private static final String[] s = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars(""))
    };

    /**
     * Only a one-character input gets the extra XOR; any longer input is returned unchanged.
     */
    private static char[] decodeChars(final String s) {
        final char[] c = s.toCharArray();
        if (c.length == 1) {
          c[0] ^= 35;
        }
        return c;
    }

    /**
     * Each char is XORed in place with one of five keys cycled by index modulo 5, and the result
     * is interned.
     */
    private static String decodeString(final char[] s) {
        for (int i = 0, l = s.length; i < l; i++) {
          s[i] ^= (i % 5 == 0) ? 97 : ((i % 5 == 1) ? 79
              : ((i % 5 == 2) ? 90 : ((i % 5 == 3) ? 126 : 35)));
        }
        return new String(s).intern();
    }

}
