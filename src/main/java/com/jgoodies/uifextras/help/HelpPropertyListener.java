/*
 * On any property change, ignoring the event's values, reads the navigator's latest URL and makes
 * it the context's current URL.
 */
package com.jgoodies.uifextras.help;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

final class HelpPropertyListener implements PropertyChangeListener {

    final HelpViewer context;

    private HelpPropertyListener(HelpViewer context) {
        this.context = context;
    }


    public void propertyChange(PropertyChangeEvent evt) {
        URL url = HelpViewer.navigatorOf(context).getLatest();
        context.setCurrentUrl(url);
    }


    // Synthetic constructor

    HelpPropertyListener(HelpViewer context, ListenerTag tag) {
        this(context);
    }

}
