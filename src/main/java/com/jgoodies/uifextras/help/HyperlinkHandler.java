package com.jgoodies.uifextras.help;

import java.awt.Cursor;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Listens to changes in the current hyperlink and sets the cursor to a
 * link cursor in order to indicate a selected link. Updates the URL of
 * the associated context after a link has been selected.<p>
 */
final class HyperlinkHandler implements HyperlinkListener {

    final HelpPageView pageView;

    private HyperlinkHandler(HelpPageView pageView) {
        this.pageView = pageView;
    }


    public void hyperlinkUpdate(HyperlinkEvent evt) {
        HyperlinkEvent.EventType eventType = evt.getEventType();
        if (eventType == HyperlinkEvent.EventType.ENTERED) {
            HelpPageView.getEditorPane(pageView).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            return;
        }
        if (eventType == HyperlinkEvent.EventType.EXITED) {
            HelpPageView.getEditorPane(pageView).setCursor(Cursor.getDefaultCursor());
            return;
        }

        if (eventType == HyperlinkEvent.EventType.ACTIVATED) {
            HelpViewer context = HelpPageView.getContext(pageView);
            context.setCurrentUrl(evt.getURL());
        }
    }


    // Synthetic constructor

    HyperlinkHandler(HelpPageView pageView, EventTag tag) {
        this(pageView);
    }

}
