package com.jgoodies.validation.demo;

import com.jgoodies.action.Application;
import com.jgoodies.b.b.l;
import com.jgoodies.mac.b;
import com.jgoodies.splash.a_2;
import com.jgoodies.dialog.q;
import com.jgoodies.looks.x;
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

    public static boolean toggled;


    // Main *****************************************************************

    public static void main(String[] args) {
        b.a(encodedStrings[9]);
        Application.a(ValidationDemo.class, args);
    }


    // Template Methods *****************************************************

    @Override
    protected void o() {
        boolean toggledBefore = toggled;
        Image splashImage = t().c(encodedStrings[3]);

        a_2 splash = new a_2(new Frame(), splashImage, "", false);
        com.jgoodies.d.h.b.a(splash);
        splash.b(56);
        splash.setForeground(new Color(64, 64, 64));
        splash.setBackground(Color.WHITE);
        // Flips the shared flag in step with l.c_2
        if (l.c_2) {
            toggled = !toggledBefore;
        }
    }

    @Override
    protected void q() {
        x.a(new Dimension(18, 18));
        UIManager.put(encodedStrings[10], new DimensionUIResource(6, 18));
        com.jgoodies.c.c.x.a().a(encodedStrings[11], encodedStrings[12]);
        super.q();
    }

    @Override
    protected q B() {
        return new MainFrame(MenuActions.INSTANCE);
    }

    @Override
    protected void C() {
        ActionMap am = MenuActions.INSTANCE.getActionMap();
        Action aboutAction = am.get(encodedStrings[1]);
        Action preferencesAction = am.get(encodedStrings[2]);
        Action exitAction = am.get(encodedStrings[0]);
        b.a(aboutAction, preferencesAction, exitAction);
    }

    @Override
    protected void r() {
        boolean toggledBefore = toggled;

        A();
        com.jgoodies.d.h.b.a(encodedStrings[8], 30);
        MenuActions.INSTANCE.getExampleSelection().setList(ExampleListFactory.createExampleList());
        MenuActions.INSTANCE.getExampleSelection().setSelectionIndex(0);

        com.jgoodies.d.h.b.a(encodedStrings[4], 40);
        q frame = B();
        JOptionPane.setRootFrame(frame);

        com.jgoodies.d.h.b.a(encodedStrings[7], 50);

        C();
        D();


        com.jgoodies.d.h.b.a(encodedStrings[6], 60);
        frame.a();

        com.jgoodies.d.h.b.a(encodedStrings[5], 95);
        frame.d();

        if (toggledBefore) {
            l.c_2 = !l.c_2;
        }
    }



    // Decodes the XOR-masked string constants
    private static char[] decodeChars(String string) {
        char[] pwd = string.toCharArray();
        if (pwd.length == 1) {
            pwd[0] ^= 13;
        }
        return pwd;
    }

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
        return new String(enc).intern();
    }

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
