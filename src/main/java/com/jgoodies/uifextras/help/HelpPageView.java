/*
 * Lazily builds the help page display, an editor pane inside a scroll pane, when LazyComponent
 * calls createComponent. Creation wires a hyperlink handler, the context's popup listener, and a
 * PageChangeListener on the context property named by strings[0], so later URL changes on the
 * context load pages into this pane. The static getEditorPane and getContext accessors let those
 * listener classes reach the private fields.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.dialog.LazyComponent;
import com.jgoodies.window.ScreenUtils;
import com.jgoodies.uifextras.table.ComponentFactory;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Holds the lazy init logic for the help window's page pane.
 *
 */
final class HelpPageView extends LazyComponent {

    /**
     * Null until createComponent has run, so getEditorPane returns null before then.
     */
    private JEditorPane editorPane;

    private final HelpViewer context;



    HelpPageView(HelpViewer context) {
        this.context = context;
    }


    private void initEditor() {
        editorPane = ComponentFactory.createEditorPane();
        editorPane.setContentType(strings[2]);
        editorPane.setMargin(new Insets(0, 10, 0, 5));
    }


    private void bindListeners() {
        editorPane.addHyperlinkListener(new HyperlinkHandler(this, null));
        editorPane.addMouseListener(context.getPopupListener());
        // Registered only at creation, so URL changes fired before the component is first built
        // never reach this pane.
        context.addPropertyChangeListener(strings[0], new PageChangeListener(this, null));
    }


    @Override
    protected JComponent createComponent() {
        // initEditor must come first because bindListeners dereferences editorPane.
        initEditor();
        bindListeners();
        JComponent component = new JScrollPane(editorPane);
        component.putClientProperty(strings[1], Boolean.TRUE);
        // Called after the client property is set, so the UI delegate is reinstalled with the
        // property present.
        component.updateUI();

        // Width is fixed while height follows the screen class, for example 550 on a medium screen
        // and 410 on a small one.
        int width = 420;
        int height = ScreenUtils.isLargeScreen()
            ? 600
            : ScreenUtils.isMediumScreen() ? 550 : 410;
        component.setPreferredSize(new Dimension(width, height));
        return component;
    }



    // String decoding ------------------------------------------------------

    static JEditorPane getEditorPane(HelpPageView pageView) {
        return pageView.editorPane;
    }

    private static String decode(char[] ca) {
        for (int i = 0, len = ca.length; i < len; i++) {
            ca[i] ^= i % 5 == 0 ? 0x61 : i % 5 == 1 ? 0x76 : i % 5 == 2 ? 0x76 : i % 5 == 3 ? 0x34 : 0x7a;
        }
        return new String(ca).intern();
    }

    private static char[] toChars(String s) {
        char[] ca = s.toCharArray();
        if (ca.length != 1) {
            return ca;
        }
        ca[0] ^= 0x7a;
        return ca;
    }
    private static final String[] strings = new String[]{
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };

    static HelpViewer getContext(HelpPageView pageView) {
        return pageView.context;
    }
}
