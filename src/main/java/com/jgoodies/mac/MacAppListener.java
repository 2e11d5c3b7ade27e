/*
 * Forwards the About, Preferences and Quit events from the Mac application menu to the listeners
 * stored in MacHandlers, wrapping each as an ActionEvent whose command string comes from
 * menuCommands. register creates the Application, attaches a new listener instance and enables the
 * Preferences menu item from the preferences listener as it is at that moment, so listeners should
 * be stored first. Each handler returns without touching the event when its listener is null.
 */
package com.jgoodies.mac;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;
import com.jgoodies.core.debug.DebugFlags;

import java.awt.event.ActionEvent;

/**
 * Listens to events from the Mac operating system sent to the application.
 */
final class MacAppListener extends ApplicationAdapter {

    private static final String[] menuCommands = {
            toText(toChars("")),
            toText(toChars("")),
            toText(toChars(""))
    };

    public void handleAbout(ApplicationEvent event) {
        if (MacHandlers.aboutListener == null) {
            return;
        }
        event.setHandled(true);
        MacHandlers.aboutListener.actionPerformed(
                new ActionEvent(this, 0, menuCommands[0]));
    }

    public void handlePreferences(ApplicationEvent event) {
        if (MacHandlers.preferencesListener == null) {
            return;
        }
        event.setHandled(true);
        MacHandlers.preferencesListener.actionPerformed(
                new ActionEvent(this, 0, menuCommands[1]));
    }

    public void handleQuit(ApplicationEvent event) {
        if (MacHandlers.quitListener == null) {
            return;
        }
        // Quit is the one event left marked not handled even when a listener exists; the listener
        // still receives it.
        event.setHandled(false);
        MacHandlers.quitListener.actionPerformed(
                new ActionEvent(this, 0, menuCommands[2]));
    }

    static void register() {
        int temp = MacHandlers.toggleCount;
        Application macApplication = new Application();
        macApplication.addApplicationListener(new MacAppListener());
        // This is the only place the item is enabled, so a preferences listener stored after
        // registration does not turn it on.
        macApplication.setEnabledPreferencesMenu(
                MacHandlers.preferencesListener != null);
        if (temp != 0) {
            DebugFlags.toggled = !DebugFlags.toggled;
        }
    }

    private static char[] toChars(String s) {
        char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= '\4';
        }
        return charArray;
    }

    /**
     * XORs each char in place with a key chosen by its index mod 5, then interns the result;
     * toChars adds an extra XOR only for single-char input.
     */
    private static String toText(char[] charArray) {
        for (int x = 0, count = charArray.length; x < count; x++) {
            charArray[x] = (char) (charArray[x] ^ (x % 5 == 0 ? '\33' : x % 5 == 1 ? 'T' : x % 5 == 2 ? '6' : x % 5 == 3 ? 'X' : '\4'));
        }
        return new String(charArray).intern();
    }
}
