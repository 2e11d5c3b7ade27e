package com.jgoodies.uifextras.help;

import java.net.URL;

/**
 * Provides access to the help system. Creates the help set's viewer -
 * the help window used to display help pages - and provides means
 * to show and hide it.
 *
 */
public final class HelpManager {

    private static ClassLoader loader;
    private static URL helpSetUrl;

    private static HelpManager instance;

    private final HelpViewer context;
    private final HelpWindow window;


    /**
     * Creates the help viewer and the help window for the given help set
     * and initializes the window.
     *
     * @param helpSet the help set to display
     */
    HelpManager(HelpSet helpSet) {
        context = new HelpViewer(helpSet);
        window = new HelpWindow(context);
        window.initFrame();
    }


    // Instance creation ******************************************************

    /**
     * Sets the URL of the help set file that is used to create
     * the help system.
     *
     * @param helpSetUrl the url to the help set file
     */
    public static void setHelpSetUrl(URL helpSetUrl) {
        if (helpSetUrl == null) {
            throw new IllegalArgumentException(message);
        }
        HelpManager.helpSetUrl = helpSetUrl;
    }


    /**
     * Shows the help window with the help page for the specified URL.
     *
     * @param url the url of the help page to show
     * @see #setHelpSetUrl(URL)
     * @see #getInstance()
     */
    public static void showPage(URL url) {
        getWindow().showPage(url);
    }


    /**
     * Shows the help window.
     */
    public static void show() {
        getWindow().setHelpVisible(true);
    }


    public static boolean isActive() {
        return instance != null;
    }


    static URL getCurrentUrl() {
        return getContext().getCurrentUrl();
    }


    static void hide() {
        getWindow().setVisible(false);
    }


    /**
     * Returns the single active instance of this class.
     * Lazily creates an instance.
     *
     * @return the single active instance
     */
    public static HelpManager getInstance() {
        if (!isActive()) {
            instance = createInstance(helpSetUrl);
        }
        return instance;
    }


    /**
     * Creates the help set for the given URL and returns its manager.
     *
     * @param url the URL to the help set file
     */
    private static HelpManager createInstance(URL url) {
        ClassLoader cl = loader != null
            ? loader
            : HelpManager.class.getClassLoader();
        HelpSet helpSet = new HelpSet(cl, url);
        return helpSet.createManager();
    }


    private static HelpWindow getWindow() {
        return getInstance().window;
    }


    private static HelpViewer getContext() {
        return getInstance().context;
    }



    // String decoding ------------------------------------------------------

    private static String decode(char[] ca) {
        for (int i = 0, len = ca.length; i < len; i++) {
            ca[i] ^= i % 5 == 0 ? 0x3e : i % 5 == 1 ? 0x72 : i % 5 == 2 ? 0x4a : i % 5 == 3 ? 0x39 : 0x0b;
        }
        return new String(ca).intern();
    }

    private static char[] toChars(String s) {
        char[] ca = s.toCharArray();
        if (ca.length != 1) {
            return ca;
        }
        ca[0] ^= 0x0b;
        return ca;
    }
    private static final String message = decode(toChars(""));

}
