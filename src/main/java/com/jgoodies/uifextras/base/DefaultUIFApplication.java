package com.jgoodies.uifextras.base;

import com.jgoodies.looks.LooksSupport;
import com.jgoodies.dialog.BaseFrame;
import com.jgoodies.ui.app.AbstractUIFApplication;
import com.jgoodies.ui.look.LookSetup;
import com.jgoodies.splash.Profiler;
import com.jgoodies.splash.SplashScreen;
import com.jgoodies.ui.window.WindowSupport;
import com.jgoodies.uifextras.help.HelpManager;

import java.awt.Image;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * A base UIF application class that sets up logging, the splash screen,
 * help, and the main frame; concrete applications subclass it.
 */
public abstract class DefaultUIFApplication extends AbstractUIFApplication {

    @Override
    protected void initModels() {
        Logger logger = Logger.getLogger("");
        logger.setLevel(Level.WARNING);
        try {
            String path = getLogFilePath();
            ensureParentDir(path);
            logger.addHandler(new FileHandler(path));
        } catch (IOException e) {
            System.err.println(strings[0x01]+e.getLocalizedMessage());
        }
    }
    
    
    /**
     * Returns the path to the log file.
     */
    protected String getLogFilePath() {
        return getAppDirectoryPath()+strings[0x00]; 
    }
    
    
    /**
     * Returns the absolute path of the application's storage directory.
     * 
     * @return the application's storage directory path
     */
    protected String getAppDirectoryPath() {
        return getStorageDir().getAbsolutePath();
    }
    
    
    @Override
    protected void initViews() {
        Image image = getResources().getImage(strings[0x0A]);
        Profiler.setSink(new SplashScreen(image, true));
    }


    /**
     * Adds a Java Logging handler that presents log records
     * in dialogs to the user.
     */
    protected void addDialogLogHandler() {
        String appTitle = getResources().getString(strings[0x05]);
        Handler handler = new DialogLogHandler(appTitle);
        Logger.getLogger("").addHandler(handler);
    }
    

    /**
     * Sets the help set URL of the help manager.
     */
    @Override
    protected void initControls() {
        HelpManager.setHelpSetUrl(getResources().getURL(strings[0x09]));
    }


    @Override
    protected void initActions() {
        addDialogLogHandler();
        Profiler.logStepAndCount(strings[0x07], 0x1E);
        BaseFrame frame = createMainFrame();
        JOptionPane.setRootFrame(frame);
        Profiler.logStepAndCount(strings[0x08], 0x28);
        setupMainFrame();
        checkRegistration();
        frame.initFrame();
        Profiler.logStepAndCount(strings[0x06], 0x5A);
        frame.display();
    }


    /**
     * Creates and returns the application's main frame.
     * 
     * @return a new instance of the application's main frame
     */
    protected abstract BaseFrame createMainFrame();


    /**
     * Sets up the main frame for a concrete application. This method is invoked
     * after the main frame has been created.
     */
    protected abstract void setupMainFrame();


    /**
     * Sets a system property, the look and the window support.
     */
    @Override
    protected void initMenus() {
        System.setProperty(strings[0x03], strings[0x02]);
        LookSetup.setup();
        
        UIManager.put(strings[0x04], LooksSupport.class.getClassLoader());
        WindowSupport.install();
    }


    // Exits if the user does not accept the terms.
    protected void checkRegistration() {
        onStartup();
        if (!UserAcceptance.ensureAccepted()) {
            exit();
        }
    }


    protected void onStartup() {
        // The default implementation does nothing.
    }


    private static final String[] strings = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))};

    private static char[] toXorChars(String sx) {
        char[] chars = sx.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x69;
        }
        return chars;
    }

    private static String decode(char[] chars0) {
        for (int i = 0, size = chars0.length ; i < size; i++) {
            int key;
            switch (i % 5) {
                case 0:  key = 0x7E; break;
                case 1:  key = 0x5A; break;
                case 2:  key = 0x66; break;
                case 3:  key = 0x30; break;
                default: key = 0x69; break;
            }
            chars0[i] ^= key;
        }
        return new String(chars0).intern();
    }

}
