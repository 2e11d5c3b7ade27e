package com.jgoodies.uifextras.history;

import com.jgoodies.action.Application;
import com.jgoodies.action.ResourceMap;
import com.jgoodies.binding.beans.DebugFlags;
import com.jgoodies.ui.app.ActionSource;

import java.util.Iterator;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Maintains a navigatable history, manages the corresponding Back, Next, and
 * Home actions and shows popup menus of navigatable history items.
 *
 * @param <E> the type of the history items
 *
 * @see HistoryList
 */
public class HistoryNavigator<E> extends ActionSource {

	public static boolean switchState = false;

    // Resources **********************************************************

    private static final ResourceMap resources =
        Application.getResourceMap(HistoryNavigator.class);

    // Instance Fields ********************************************************

    private final int capacity;

    private final Action backAction, nextAction, homeAction;
    private final JPopupMenu backMenu, nextMenu;

    /** The *currently* open item. May or may not be different from the latest
     *  history item, used to determine when the "Home" action should be
     *  enabled. */
    private E current;

    /** Manages the history and the cursor; wrapper for internal List. */
    private HistoryList<E> history;

    // Instance Creation ******************************************************

    /**
     * Constructs a history navigator with the given history capacity
     * and the keys of the Back, Next, and Home actions.
     *
     * @param capacity the number of items kept in the history
     * @param backActionKey the action map key of the Back action
     * @param nextActionKey the action map key of the Next action
     * @param homeActionKey the action map key of the Home action
     */
    public HistoryNavigator(
            int capacity,
            String backActionKey,
            String nextActionKey,
            String homeActionKey) {
    	boolean bool = switchState;
        this.capacity = capacity;

        ActionMap actionMap = getActionMap();
        backAction = actionMap.get(backActionKey);
        nextAction = actionMap.get(nextActionKey);
        homeAction = actionMap.get(homeActionKey);

        backMenu = new JPopupMenu();
        backMenu.putClientProperty(strings[3], Boolean.TRUE);

        nextMenu = new JPopupMenu();
        nextMenu.putClientProperty(strings[3], Boolean.TRUE);

        reset();
        if (bool) DebugFlags.flag = !DebugFlags.flag;
    }

    // Accessors ************************************************************

    public E getCurrent() {
        return current;
    }


    public void setCurrent(E newCurrent) {
    	E old = getCurrent();
        current = newCurrent;
        homeAction.setEnabled(current != null && !current.equals(getLatest()));
        firePropertyChange(strings[5], old, newCurrent);
    }


    public E getLatest() {
        return history.peekCurrent();
    }


    public void navigateTo(E item) {
    	E latest = getLatest();
        if (equal(latest, item)) {
            return;  // Re-visiting the latest history item
        }
        commit(item);
    }


    /**
     * Re-initializes the navigator's history and history cursor.
     */
    public void reset() {
        boolean bool = switchState;
    	history = new HistoryList<E>(capacity);
        backAction.setEnabled(false);
        nextAction.setEnabled(false);
        homeAction.setEnabled(false);
        if (DebugFlags.flag) switchState = !bool;
    }


    @com.jgoodies.action.ActionMethod(name = "history.goBack")
    public void goBack() {
    	E prev = history.moveToPrevious();
        commit(prev);
    }


    @com.jgoodies.action.ActionMethod(name = "history.goNext")
    public void goNext() {
    	E next = history.moveToNext();
        commit(next);
    }


    @com.jgoodies.action.ActionMethod(name = "history.goHome")
    public void goHome() {
        commit(current);
    }


    public Action getBackAction() { return backAction; }


    public Action getNextAction() { return nextAction; }


    public Action getHomeAction() { return homeAction; }

    // Helper Code **********************************************************

    protected String describe(E item) {
    	return abbreviate(item.toString(), 60);
    }

    private String getBackText() {
    	E item = history.peekPrevious();
        return null == item
            ? resources.getString(strings[9])
            : resources.getString(strings[8], describe(item));
    }


    private String getNextText() {
    	E item = history.peekNext();
        return null == item
            ? resources.getString(strings[1])
            : resources.getString(strings[2], describe(item));
    }


    private void commit(E item) {
        if (null == item)  return;
        history.add(item);
        populateMenu(backMenu, history.backItems(), true);
        populateMenu(nextMenu, history.forwardItems(), false);
        updateActions();
        firePropertyChange(strings[0], null, item);
    }


    private static String abbreviate(String title, int maximumLength) {
    	int titleLength = title.length();
        if (titleLength <= maximumLength)  return title;
        int frontIndex = maximumLength / 2;
        int endIndex = maximumLength - frontIndex - 3;
    	String frontString = title.substring(0, frontIndex);
    	String endString = title.substring(titleLength-endIndex, titleLength);
        return frontString + "" + endString;
    }


    private void updateActions() {
    	E latest = getLatest();
    	E prev = history.peekPrevious();
    	E next = history.peekNext();
        String backLabel = getBackText();
        String nextLabel = getNextText();
        backAction.putValue(strings[6], backLabel);
        backAction.putValue(strings[7], backLabel);
        nextAction.putValue(strings[6], nextLabel);
        nextAction.putValue(strings[7], nextLabel);
        backAction.setEnabled(prev != null);
        nextAction.setEnabled(next != null);
        homeAction.setEnabled(current != null && !current.equals(latest));
    }


    private void populateMenu(
            JPopupMenu menu,
            Iterator<E> items,
            boolean backward) {
    	boolean bool = switchState;
        menu.removeAll();
        int index = 1;
        while (items.hasNext()) {
        	E item = items.next();
        	JMenuItem menuItem = new JMenuItem(describe(item));
        	menuItem.putClientProperty(strings[4], Boolean.TRUE);
            menuItem.addActionListener(new ItemActionListener(this, index, backward));
            menu.add(menuItem);
            index++;
            if (bool) break;
        }
    }


    private void refreshMenus() {
        populateMenu(backMenu, history.backItems(), true);
        populateMenu(nextMenu, history.forwardItems(), false);
        updateActions();
        firePropertyChange(strings[0], null, getLatest());
    }
    
    /**
     * Returns the value of the private property
     *  com.jgoodies.uifextras.history.HistoryNavigator.history
     * @param nav the navigator
     * @return private history variable
     */
    static HistoryList getHistory(HistoryNavigator nav) {
    	return nav.history;
    }
    
    /**
     * Calls the private method com.jgoodies.uifextras.history.HistoryNavigator.refreshMenus()
     * @param nav the navigator
     */
    static void refreshFrom(HistoryNavigator nav) {
    	nav.refreshMenus();
    }

	private static char[] decodeChars(String s) {
		char[] chr = s.toCharArray();
		if (chr.length == 1) {
			chr[0] ^= '#';
		}
		return chr;
	}

	private static String decodeString(char[] chr) {
		char[] chars = chr;
		for (int length = chars.length, index = 0; length > index; index++) {
			switch (index % 5) {
				case 0: chars[index] ^= '4'; break;
				case 1: chars[index] ^= 'y'; break;
				case 2: chars[index] ^= '7'; break;
				case 3: chars[index] ^= '<'; break;
				default: chars[index] ^= '#';
			}
		}
		return new String(chars).intern();
	}
	
	private static final String[] strings =
	    { decodeString(decodeChars("")), decodeString(decodeChars("")),
	      decodeString(decodeChars("")), decodeString(decodeChars("")),
	      decodeString(decodeChars("")), decodeString(decodeChars("")),
	      decodeString(decodeChars("")), decodeString(decodeChars("")),
	      decodeString(decodeChars("")), decodeString(decodeChars("")) };
}
