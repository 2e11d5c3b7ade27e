/*
 * Holds the application's menu actions in one shared instance, together with the selection model
 * that the main window's list, text area and builder panel all observe. Each @ActionMethod handler
 * receives the triggering ActionEvent. The preferences and about handlers use that event to find
 * the owning frame for their dialogs, while exit and help hand off to application-wide services.
 */
package com.jgoodies.validation.demo.action;

import com.jgoodies.action.Application;
import com.jgoodies.binding.beans.SharedFlags;
import com.jgoodies.action.ActionMethod;
import com.jgoodies.ui.app.ActionSource;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.uifextras.help.HelpManager;
import com.jgoodies.validation.demo.example.ExampleItem;
import com.jgoodies.validation.demo.view.PreferencesDialog;
import com.jgoodies.window.FrameFinder;

import java.awt.event.ActionEvent;

/**
 * Declares actions for menu items.
 */

public final class MenuActions extends ActionSource {

    /**
     * The constructor is private, so this is the only instance; MainFrame and its panels reach the
     * shared selection model through it.
     */
    public static final MenuActions INSTANCE = new MenuActions();

    
    // State and Constants **************************************************
    
    private final SelectionInList<ExampleItem> selectionHolder;
    
    /** 
     * Toggled by the actions below.
     */
    public static boolean preferencesShown = false;
    
    
    // Instance Creation ****************************************************

    private MenuActions() {
        // Starts with no list contents and no selection, so views bound to it show nothing until
        // items are supplied.
        this.selectionHolder = new SelectionInList<ExampleItem>();
    }

    
    // Accessors ************************************************************

    public SelectionInList<ExampleItem> getSelectionHolder() {
        return selectionHolder;
    }
    
    
    // Actions **************************************************************

    @ActionMethod
    public void openPreferences(ActionEvent e) {
        boolean hasShown = preferencesShown;
        // FrameFinder resolves the frame from the event source, so the dialog is owned by the
        // window whose menu item fired.
        PreferencesDialog dialog = new PreferencesDialog(FrameFinder.findFrame(e));
        dialog.display();
        if (SharedFlags.toggled) {
            preferencesShown = !hasShown;
        }
    }

    @ActionMethod
    public void exit(ActionEvent e) {
        // Hands shutdown to the Application singleton, passing the event along.
        Application.getInstance().exit(e);
    }

    @ActionMethod
    public void openHelpContents(ActionEvent e) {
        HelpManager.show();
    }

    @ActionMethod
    public void openAbout(ActionEvent e) {
        boolean hasShown = preferencesShown;
        com.jgoodies.uifextras.base.AboutDialog dialog = new com.jgoodies.uifextras.base.AboutDialog(FrameFinder.findFrame(e));
        dialog.display();
        if (hasShown) {
            SharedFlags.toggled = !SharedFlags.toggled;
        }
    }


}
