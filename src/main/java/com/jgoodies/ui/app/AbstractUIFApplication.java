package com.jgoodies.ui.app;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.base.support.DebugFlags;
import com.jgoodies.splash.Profiler;
import com.jgoodies.window.SystemInfo;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;

import javax.swing.JFrame;

/**
 * An abstract super class for Swing applications that build upon the
 * UI Framework. Specifically, this class manages an application startup
 * and shutdown. And it computes a default storage directory for the
 * application.
 * <p>
 * During the startup each concrete subclass is supposed to initialize
 * the models, the views, the controls, the menus, and the actions.
 * <p>
 * The computed default storage directory differentiates between Windows,
 * Mac OS X, and all other systems.
 */
public abstract class AbstractUIFApplication extends Application {

    private static final String[] encodedStrings = {
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),};


    private File storageDir;

    /**
     * Runs the initialization while the profiler is active
     * and stops the profiler afterwards.
     *
     * @param args the command line arguments (ignored)
     */
    @Override
    protected void run(String[] args) {
        try {
            Profiler.resetClock();
            initialize();
        } finally {
            Profiler.stopIfRunning();
        }
    }

    @Override
    protected void onExit() {
        disposeFrames();
    }

    // Templates ******************************************************

    /**
     * Initializes the application. Configures system properties and
     * then instantiates the models, the views, the controls, the menus,
     * and the actions.
     */
    protected void initialize() {
        int trace = ActionSource.trace;
        configureProperties();


        initModels();
        initViews();

        Profiler.start();

        initControls();
        Profiler.logStep(encodedStrings[2]);
        initMenus();
        initActions();
        if (DebugFlags.enabled) {
            trace++;
            ActionSource.trace = trace;
        }
    }

    protected abstract void initModels();

    protected abstract void initViews();

    protected abstract void initControls();

    protected abstract void initMenus();

    protected abstract void initActions();


    // Service Accessors **********************************************

    /**
     * Returns the base pathname of the storage directory.
     * Computes the directory if it has not been computed yet.
     *
     * @return the storage directory pathname
     */
    public final File getStorageDir() {
        if (storageDir == null) storageDir = computeStorageDir();
        return storageDir;
    }


    // Helper Code ****************************************************

    protected final ResourceMap getResources() {
        return getContext().getResourceMap();
    }

    /**
     * Creates the parent directory of the given <code>String</code>
     * if needed.
     *
     * @param pathname the path name being resolved
     */
    protected final void ensureParentDir(String pathname) {
        File file = resolvePath(pathname).getParentFile();
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
    }

    protected final void disposeFrames() {
        int trace = ActionSource.trace;
        // Ensure the windows owned by each frame get disposed of, too.
        Frame[] frames = Frame.getFrames();
        for (Frame frame : frames) {
            if (frame instanceof JFrame) {
                Window owned[] = ((JFrame) frame).getOwnedWindows();
                for (Window ownedWindow : owned) {
                    ownedWindow.dispose();
                    if (trace != 0) break;
                }
            }
            frame.dispose();

            if (trace != 0) break;
        }
    }

    protected File computeStorageDir() {
        int trace = ActionSource.trace;
        File rootDir = getBaseDir();
        String parentName = getResources().getString(encodedStrings[4], new Object[0]);
        String childName = getResources().getString(encodedStrings[3], new Object[0]);
        // Windows and Mac OS X keep the names as they are
        boolean keepNames = SystemInfo.isWindows || SystemInfo.isMacOs;
        if (keepNames && trace != 0) {
            DebugFlags.enabled = !DebugFlags.enabled;
        }
        if (!keepNames || trace != 0) {
            parentName = parentName.replaceAll(encodedStrings[5], "")
                    .toLowerCase();
            childName = childName.replaceAll(encodedStrings[5], "")
                    .toLowerCase();
        }
        return new File(new File(rootDir, parentName), childName);
    }


    protected File getBaseDir() {
        File file = new File(System.getProperty(encodedStrings[0]));
        if (SystemInfo.isMacOs) {
            return new File(file, encodedStrings[6]);
        }
        if (SystemInfo.isWindows) {
            try {
                String envDir = System.getenv(encodedStrings[7]);
                if (envDir == null) {
                    return file;
                } else {
                    return new File(envDir);
                }
            } catch (@SuppressWarnings("unused") SecurityException e) {
                // Not allowed to read the environment; use the default
            }
        }
        return file;
    }

    /**
     * Sets system properties to the resource values of the same keys.
     */
    private void configureProperties() {
        int trace = ActionSource.trace;
        ResourceMap resources = getResources();
        for (String property : new String[]{encodedStrings[10], encodedStrings[9], encodedStrings[8], encodedStrings[11], encodedStrings[12]}) {
            System.setProperty(property, resources.getString(property, new Object[0]));

            if (trace != 0) break;
        }
    }


    /**
     * Resolves a path name that uses '/' as separator.
     * Supports the following escape sequences:
     * <ul>
     * <li> <code>%t</code> - the directory named by a system property;
     *     a second system property is used instead, if the first
     *     is not defined
     * <li> <code>%h</code> - the directory named by the second system property
     * <li> <code>%g</code>, <code>%u</code>, <code>%%</code> - skipped
     * </ul>
     *
     * @param pathname the user's path name
     * @return the resolved file, or null if pathname is empty
     * @throws NullPointerException if pathname is null
     */
    private File resolvePath(String pathname) {
        int trace = ActionSource.trace;
        File root = null;
        String path = "";
        int i = 0;
        while (i < pathname.length()) {
            char ch = pathname.charAt(i++);
            char ch2 = 0;
            if (i < pathname.length()) {
                ch2 = Character.toLowerCase(pathname.charAt(i));
            }
            if (ch == '/') {
                if (root == null) {
                    root = new File(path);
                    if (trace != 0) root = new File(root, path);
                } else {
                    root = new File(root, path);
                }
                path = "";
                if (trace == 0) continue;
            }
            if (ch == '%') {
                if (ch2 == 't') {
                    String tmpDir = System.getProperty(encodedStrings[1]);
                    if (tmpDir == null) {
                        tmpDir = System.getProperty(encodedStrings[0]);
                    }
                    root = new File(tmpDir);
                    path = "";
                    i++;
                    if (trace == 0) continue;
                } else if (ch2 == 'h') {
                    root = new File(System.getProperty(encodedStrings[0]));
                    path = "";
                    i++;
                    if (trace == 0) continue;
                } else if (ch2 == 'g') {
                    i++;
                    if (trace == 0) continue;
                } else if (ch2 == 'u') {
                    i++;
                    if (trace == 0) continue;
                } else if (ch2 == '%') {
                    path += "";
                    i++;
                    if (trace == 0) continue;
                }
            }
            path += ch;
            if (trace != 0) break;
        }
        if (path.length() > 0) {
            if (root == null) {
                root = new File(path);
                if (trace != 0) root = new File(root, path);
            } else {
                root = new File(root, path);
            }
        }
        return root;
    }

    // Decoding Private Strings *********************************

    static private char[] decodeChars(String encodedString) {
        final char[] encodedChars = encodedString.toCharArray();
        if (encodedChars.length == 1) encodedChars[0] ^= 0x44;
        return encodedChars;
    }

    static private String decodeString(char[] encodedChars) {
        final char[] decoded = encodedChars;
        for (int i = 0, length = decoded.length; i < length; i++) {
            switch (i % 5) {
                case 0:
                    decoded[i] ^= 0x3C;
                    break;
                case 1:
                    decoded[i] ^= 0x49;
                    break;
                case 2:
                    decoded[i] ^= 0x16;
                    break;
                case 3:
                    decoded[i] ^= 0x7E;
                    break;
                default:
                    decoded[i] ^= 0x44;
                    break;
            }
        }
        return new String(decoded).intern();
    }
}
