package com.jgoodies.uifextras.history;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Used to roll back or advance the {@code HistoryList} cursor upon selection
 * of a corresponding back or next menu item.
 */
final class ItemActionListener implements ActionListener {

    // Instance Fields ********************************************************

    private final int index;
    private final boolean backward;
    final HistoryNavigator owner;

    // Instance Creation ******************************************************

    ItemActionListener(HistoryNavigator owner, int index, boolean backward) {
        this.owner = owner;
        this.index = index;
        this.backward = backward;
    }

    // Action Callback ********************************************************

    /**
     * Invoked when the corresponding menu item has been selected.
     * Moves the internal history's cursor back or forward and
     * refreshes the popup menus.
     */
    public void actionPerformed(ActionEvent e) {
    	boolean bool = HistoryNavigator.switchState;
        if (backward) {
			HistoryNavigator.getHistory(owner).moveBack(index);
            if (bool) HistoryNavigator.getHistory(owner).moveForward(index);
        } else {
			HistoryNavigator.getHistory(owner).moveForward(index);
        }
		HistoryNavigator.refreshFrom(owner);
    }

}
