/*
 * Plain-text editor kit that serves as its own view factory and creates word-wrapping views.
 */
package com.jgoodies.uifextras.table;

import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.WrappedPlainView;

/**
 * An editor kit for plain text that wraps lines at word boundaries.
 */
final class PlainEditorKit extends DefaultEditorKit implements ViewFactory {

    @Override
    public ViewFactory getViewFactory() {
        return this;
    }

    public View create(Element element) {
        // The flag true makes lines wrap at word boundaries rather than at any character.
        return new WrappedPlainView(element, true);
    }

}
