package com.jgoodies.validation.demo.action;

import com.jgoodies.action.Application;
import com.jgoodies.action.d;
import com.jgoodies.b.d.b;
import com.jgoodies.window.l;
import com.jgoodies.uifextras.help.f;
import com.jgoodies.validation.demo.example.ExampleItem;
import com.jgoodies.validation.demo.view.PreferencesDialog;

import java.awt.Frame;
import java.awt.event.ActionEvent;

/**
 * Declares actions for menu items.
 */

public final class MenuActions extends com.jgoodies.d.b.a_2 {

    public static final MenuActions INSTANCE = new MenuActions();

    
    // State and Constants **************************************************
    
    private final b<ExampleItem> selectionHolder;
    
    /** 
     * Toggled by the actions below.
     */
    public static boolean preferencesShown = false;
    
    
    // Instance Creation ****************************************************

    private MenuActions() {
        this.selectionHolder = new b<ExampleItem>();
    }

    
    // Accessors ************************************************************

    public b<ExampleItem> getSelectionHolder() {
        return selectionHolder;
    }
    
    
    // Actions **************************************************************

    @d
    public void openPreferences(ActionEvent e) {
        boolean hasShown = preferencesShown;
        PreferencesDialog dialog = new PreferencesDialog((Frame) l.a(e));
        dialog.j();
        if (com.jgoodies.b.b.l.c_2) {
            preferencesShown = !hasShown;
        }
    }

    @d
    public void exit(ActionEvent e) {
        Application.a().a(e);
    }

    @d
    public void openHelpContents(ActionEvent e) {
        f.a();
    }

    @d
    public void openAbout(ActionEvent e) {
        boolean hasShown = preferencesShown;
        com.jgoodies.uifextras.a.j dialog = new com.jgoodies.uifextras.a.j((Frame) l.a(e));
        dialog.j();
        if (hasShown) {
            com.jgoodies.b.b.l.c_2 = !com.jgoodies.b.b.l.c_2;
        }
    }


}
