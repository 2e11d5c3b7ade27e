/*
 * Checks the settings of text components made by ComponentFactory. One is a word-wrapping text
 * area styled like a read-only label; the other is a plain-text editor pane that is read-only but
 * still focusable. The pane's wrapping is proven through its view tree, without displaying it.
 */
package com.jgoodies.uifextras.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JEditorPane;
import javax.swing.JTextArea;
import javax.swing.text.View;
import javax.swing.text.WrappedPlainView;

import org.junit.jupiter.api.Test;

class ComponentFactoryTest {

    @Test
    void wrappingTextAreaIsAReadOnlyLabelLikeArea() {
        JTextArea area = ComponentFactory.createWrappingTextArea("some text");
        assertEquals("some text", area.getText());
        assertTrue(area.getLineWrap());
        assertTrue(area.getWrapStyleWord());
        assertFalse(area.isEditable());
        assertFalse(area.isFocusable());
        assertFalse(area.isOpaque());
    }

    @Test
    void plainEditorPaneWrapsLinesAndIsReadOnly() {
        JEditorPane pane = ComponentFactory.createEditorPane(false, true);
        assertFalse(pane.isEditable());
        assertTrue(pane.isFocusable());
        assertEquals("text/plain", pane.getContentType());
        pane.setText("one two three four five six seven eight nine ten");
        View root = pane.getUI().getRootView(pane);
        // The root view's first child is the document's view, which for wrapped plain text is a
        // WrappedPlainView.
        assertInstanceOf(WrappedPlainView.class, root.getView(0));

        // At width 40 the sentence breaks into several lines, so its preferred height exceeds that
        // at width 4000, where it fits on one line.
        root.setSize(40, 4000);
        float narrow = root.getPreferredSpan(View.Y_AXIS);
        root.setSize(4000, 4000);
        assertTrue(narrow > root.getPreferredSpan(View.Y_AXIS));
    }
}
