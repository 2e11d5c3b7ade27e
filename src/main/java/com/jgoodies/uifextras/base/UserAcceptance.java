/*
 * Stores acceptance of a revision in the application preferences and asks for it when it is
 * missing. ensureAccepted compares the revision from the resource map with the stored value; on a
 * mismatch it stops the profiler, shows a setup dialog, and stores the revision unless the dialog
 * was cancelled. The dialog's content panel and listener panel are created lazily and kept in
 * static fields, so later prompts reuse them.
 */
package com.jgoodies.uifextras.base;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.dialog.BaseDialog;
import com.jgoodies.splash.Profiler;

import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Checks whether the user has accepted the current revision,
 * shows an acceptance dialog if not, and stores the accepted
 * revision in the application preferences.
 */
public final class UserAcceptance {

    private static final ResourceMap resources = Application.getResourceMap(UserAcceptance.class);
    private static JComponent panel;
    private static HtmlViewPanel optionsPanel;
    private static int state = -1;

    public static boolean debugMode;


    /**
     * Defeats instantiation.
     */
    private UserAcceptance() {
        // Override default constructor; 
    }


    /**
     * Calls equals on the argument, so the revision must not be null; when no value is stored, the
     * default from the strings table is compared instead.
     */
    public static boolean matchesStored(String revision) {
        return revision.equals(getStoredValue());
    }


    public static String getStoredValue() {
        return getPreferences().get(strings[0x01], strings[0x00]);
    }


    public static void storeValue(String revision) {
        getPreferences().put(strings[0x01], revision);
    }


    public static boolean ensureAccepted() {
        String revision = resources.getString(strings[0x02]);
        if (matchesStored(revision)) {
            return true;
        }
        // Runs only on a mismatch, so an already accepted revision leaves the profiler running.
        Profiler.stopIfRunning();
        BaseDialog dialog = createDialog();
        dialog.display();
        // A cancelled dialog returns false without storing anything, so the prompt appears again
        // on the next call.
        if (dialog.isCancelled()) {
            return false;
        }
        storeValue(revision);
        return true;
    }


    private static BaseDialog createDialog() {
        return new SetupDialog((JFrame) null, resources.getString(strings[0x03]), getDialogComponent(), getDialogListener());
    }


    private static JComponent getDialogComponent() {
        if (panel == null) {
            panel = new SummaryPanel();
        }
        return panel;
    }


    private static HtmlViewPanel getDialogListener() {
        if (optionsPanel == null) {
            optionsPanel = new HtmlViewPanel();
        }
        return optionsPanel;
    }


    /**
     * Needs a running Application instance, because the preferences come from its context.
     */
    private static Preferences getPreferences() {
        return Application.getInstance().getContext().getPreferences();
    }

    private static final String[] strings = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))};

    private static char[] toXorChars(String sx) {
        char[] chars = sx.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x42;
        }
        return chars;
    }

    private static String decode(char[] chars0) {
        for (int i = 0, size = chars0.length ; i < size; i++) {
            int key;
            switch (i % 5) {
                case 0:  key = 0x3F; break;
                case 1:  key = 0x05; break;
                case 2:  key = 0x35; break;
                case 3:  key = 0x36; break;
                default: key = 0x42; break;
            }
            chars0[i] ^= key;
        }
        return new String(chars0).intern();
    }

}
