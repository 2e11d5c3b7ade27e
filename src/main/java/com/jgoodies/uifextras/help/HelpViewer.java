/*
 * Connects the contents tree, the history navigator and the current page. Selecting a topic in the
 * tree and moving through the history both run through listeners registered in the constructor.
 * setCurrentUrl records a page in the navigator and then fires the currentUrl change that views
 * listen for. The popup menu and the action methods reuse the navigator's actions and the current
 * URL. Package code reaches the navigator and the tree selection through the accessors and the
 * static helpers.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.action.ActionMethod;
import com.jgoodies.ui.app.ActionSource;
import com.jgoodies.uifextras.history.HistoryNavigator;
import com.jgoodies.uifextras.printing.PrintSupport;
import com.jgoodies.uifextras.printing.PrintablePage;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeListenerProxy;
import java.net.URL;

import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * Holds the state of the help window: the help set's contents tree and its
 * selection, the current page URL and the history of visited pages.
 * Provides the print, page setup and close actions; the back, next and home
 * actions are provided by the history navigator.
 */
public final class HelpViewer extends ActionSource {

    /** The bound property of the page URL shown in the help window. */
    private static final String PROPERTY_CURRENT_URL = "currentUrl";

    /**
     * At most this many pages are kept in the navigator's history.
     */
    private static final int HISTORY_CAPACITY = 20;

    private final HelpSet helpSet;
    private final TreeModel tocModel;
    private final TreeSelectionModel tocSelection;
    private final HistoryNavigator<URL> navigator;
    private final MouseListener popupListener;

    /**
     * Null until setCurrentUrl is first called.
     */
    private URL currentUrl;


    HelpViewer(HelpSet helpSet) {
        this.helpSet = helpSet;
        tocModel = new DefaultTreeModel(helpSet.getRoot());
        tocSelection = new DefaultTreeSelectionModel();
        // Only one topic can be selected at a time, so a selection maps to exactly one page.
        tocSelection.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tocSelection.addTreeSelectionListener(new TreeSelectionHandler(this, null));
        navigator = new HistoryNavigator<URL>(HISTORY_CAPACITY,
                "history.goBack", "history.goNext", "history.goHome");
        // Set before the listener is added below, so that listener cannot receive this initial
        // home page.
        navigator.setCurrent(helpSet.getHomeUrl());
        navigator.addPropertyChangeListener(new HelpPropertyListener(this, null));
        // Created once and shared; each component it is added to shows the same menu.
        popupListener = new PopupListener();
    }


    // Accessors ************************************************************

    String getTitle() {
        return helpSet.getTitle();
    }


    TreeModel getTocModel() {
        return tocModel;
    }


    TreeSelectionModel getTocSelection() {
        return tocSelection;
    }


    HistoryNavigator<URL> getNavigator() {
        return navigator;
    }


    MouseListener getPopupListener() {
        return popupListener;
    }


    URL getCurrentUrl() {
        return currentUrl;
    }


    /**
     * Shows the page of the given URL and adds it to the history.
     */
    void setCurrentUrl(URL newUrl) {
        URL oldUrl = currentUrl;
        // The field is updated before the navigator and listeners run, so any of them reading
        // getCurrentUrl sees the new page.
        currentUrl = newUrl;
        navigator.navigateTo(newUrl);
        // Listeners are told only after the navigator has recorded the page.
        firePropertyChange(PROPERTY_CURRENT_URL, oldUrl, newUrl);
    }


    /**
     * Returns the page to show when the help window opens:
     * the latest visited page, or the home page if none has been visited.
     */
    URL getNavigatorUrl() {
        URL latest = navigator.getLatest();
        // Falls back to the navigator's current entry, which the constructor set to the home URL.
        return latest != null ? latest : navigator.getCurrent();
    }


    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        // The proxy carries the property name along with the listener, and the pair is registered
        // through the one-argument method.
        addPropertyChangeListener(new PropertyChangeListenerProxy(propertyName, listener));
    }


    static HistoryNavigator<URL> navigatorOf(HelpViewer viewer) {
        return viewer.navigator;
    }


    static TreeSelectionModel tocSelectionOf(HelpViewer viewer) {
        return viewer.tocSelection;
    }


    // Actions **************************************************************

    @ActionMethod
    public void print() {
        // Prints whatever page getCurrentUrl returns at the time of the action.
        PrintablePage.fromUrl(getCurrentUrl()).printPage();
    }


    @ActionMethod
    public void pageSetup() {
        PrintSupport.showPageSetup();
    }


    @ActionMethod
    public void close() {
        HelpManager.hide();
    }


    /**
     * Opens a popup menu with the Back, Next and Home actions.
     */
    private final class PopupListener extends MouseAdapter {

        /**
         * Built on the first popup trigger and reused afterwards, so it always holds the
         * navigator's three shared actions.
         */
        private JPopupMenu menu;

        @Override
        public void mousePressed(MouseEvent e) {
            maybeShowPopup(e);
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            maybeShowPopup(e);
        }

        private void maybeShowPopup(MouseEvent e) {
            // Ordinary clicks are ignored.
            if (!e.isPopupTrigger()) return;
            if (menu == null) {
                menu = new JPopupMenu();
                menu.add(navigator.getBackAction());
                menu.add(navigator.getNextAction());
                menu.add(navigator.getHomeAction());
            }
            // The menu is shown at the mouse position, relative to the component that was clicked.
            menu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
