/*
 * Starts the validation demo as a DefaultUIFApplication and fills in its startup template methods.
 * initViews builds a splash screen and sets it as the Profiler sink. initMenus sets UI defaults
 * before the inherited menu setup. initActions loads the examples, then creates, wires and shows
 * the main frame while logging progress steps. The MenuActions.INSTANCE singleton is shared by
 * frame creation, Mac handler setup and example selection. The static toggled flag moves together
 * with SharedFlags.toggled: each method samples one flag on entry and may flip the other.
 */
package com.jgoodies.validation.demo;

import com.jgoodies.action.Application;
import com.jgoodies.binding.beans.SharedFlags;
import com.jgoodies.mac.MacHandlers;
import com.jgoodies.splash.Profiler;
import com.jgoodies.splash.SplashScreen;
import com.jgoodies.dialog.BaseFrame;
import com.jgoodies.forms.layout.SpecAliases;
import com.jgoodies.looks.Options;
import com.jgoodies.uifextras.base.DefaultUIFApplication;
import com.jgoodies.validation.demo.action.MenuActions;
import com.jgoodies.validation.demo.example.ExampleListFactory;
import com.jgoodies.validation.demo.view.MainFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.DimensionUIResource;

/**
 * An application that showcases the JGoodies Validation framework.
 */
public final class ValidationDemo extends DefaultUIFApplication {

    /**
     * Starts false. initViews inverts it while SharedFlags.toggled is set, and its entry value in
     * initActions decides whether SharedFlags.toggled gets flipped.
     */
    public static boolean toggled;


    // Main *****************************************************************

    public static void main(String[] args) {
        // Runs before Application.launch, so the property is already set when the application
        // instance is created.
        MacHandlers.setSystemProperty(encodedStrings[9]);
        Application.launch(ValidationDemo.class, args);
    }


    // Template Methods *****************************************************

    @Override
    protected void initViews() {
        boolean toggledBefore = toggled;
        Image splashImage = getResources().getImage(encodedStrings[3]);

        // The hidden owner Frame only parents the splash; the Profiler now receives the steps that
        // initActions logs with counts from 30 to 95.
        SplashScreen splash = new SplashScreen(new Frame(), splashImage, "", false);
        Profiler.setSink(splash);
        splash.layoutProgressBar(56);
        splash.setForeground(new Color(64, 64, 64));
        splash.setBackground(Color.WHITE);
        // Flips the shared flag in step with SharedFlags.toggled
        if (SharedFlags.toggled) {
            toggled = !toggledBefore;
        }
    }

    @Override
    protected void initMenus() {
        // These defaults are set before super.initMenus, so they are in place when the inherited
        // menu setup runs.
        Options.setDefaultIconSize(new Dimension(18, 18));
        UIManager.put(encodedStrings[10], new DimensionUIResource(6, 18));
        SpecAliases.root().put(encodedStrings[11], encodedStrings[12]);
        super.initMenus();
    }

    @Override
    protected BaseFrame createMainFrame() {
        // Each call builds a new frame on the shared action singleton; initActions calls it once.
        return new MainFrame(MenuActions.INSTANCE);
    }

    @Override
    protected void setupMainFrame() {
        ActionMap am = MenuActions.INSTANCE.getActionMap();
        // ActionMap.get returns null for an unknown key, so a missing entry reaches
        // MacHandlers.install as null.
        Action aboutAction = am.get(encodedStrings[1]);
        Action preferencesAction = am.get(encodedStrings[2]);
        Action exitAction = am.get(encodedStrings[0]);
        MacHandlers.install(aboutAction, preferencesAction, exitAction);
    }

    @Override
    protected void initActions() {
        boolean toggledBefore = toggled;

        // The list is installed and index 0 selected before the frame exists, so the frame is
        // created with a selection already made.
        addDialogLogHandler();
        Profiler.logStepAndCount(encodedStrings[8], 30);
        MenuActions.INSTANCE.getSelectionHolder().setList(ExampleListFactory.createExampleList());
        MenuActions.INSTANCE.getSelectionHolder().setSelectionIndex(0);

        Profiler.logStepAndCount(encodedStrings[4], 40);
        BaseFrame frame = createMainFrame();
        // Makes the new frame the parent Swing uses for option panes shown without one.
        JOptionPane.setRootFrame(frame);

        Profiler.logStepAndCount(encodedStrings[7], 50);

        // Mac handlers and the registration check run after the frame exists but before initFrame
        // and display.
        setupMainFrame();
        checkRegistration();


        Profiler.logStepAndCount(encodedStrings[6], 60);
        frame.initFrame();

        // Counts rise 30, 40, 50, 60, 95 across the steps, with display last.
        Profiler.logStepAndCount(encodedStrings[5], 95);
        frame.display();

        if (toggledBefore) {
            SharedFlags.toggled = !SharedFlags.toggled;
        }
    }



    // Decodes the XOR-masked string constants
    private static char[] decodeChars(String string) {
        // Only a one-character input changes here (XOR 13); other lengths pass through unchanged.
        char[] pwd = string.toCharArray();
        if (pwd.length == 1) {
            pwd[0] ^= 13;
        }
        return pwd;
    }

    /**
     * XORs each char in place with a key picked by index mod 5 from 5, 116, 125, 64, 13. For
     * example, index 7 gives 7 % 5 = 2, so key 125. A single char gets 13 then 5, a net XOR of 8.
     */
    private static String decodeString(char[] pwd) {
        char[] enc = pwd;
        for (int i = 0, n = enc.length; i < n; i++) {
            {
                char key;
                switch(i % 5) {
                    case 0:
                      key = 5;
                      break;
                    case 1:
                      key = 116;
                      break;
                    case 2:
                      key = 125;
                      break;
                    case 3:
                      key = 64;
                      break;
                    default:
                      key = 13;
                      break;
                }
                enc[i] ^= key;
            }
        }
        // Interning makes equal results share one String instance.
        return new String(enc).intern();
    }

    /**
     * Filled during class initialisation, before main runs; indices 0 to 12 are each used
     * somewhere in this class.
     */
    private static final String[] encodedStrings = new String[] {

        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),


    };

}
