package com.jgoodies.uifextras.history;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Manages the items of a navigatable history + a cursor into the history.
 * Adding an item discards the items after the cursor.
 *
 * @param <E> the type of the history items
 *
 * @see HistoryNavigator
 */
public final class HistoryList<E> {

    private final int capacity;

    /** The history items. */
    private final List<E> items;

    /** The cursor index into the history list,
     *  pointing behind the current item,
     *  i.e. to the current item's index plus one; initially zero. */
    private int cursor;
    
    private static final String[] strings =
        { decodeString(decodeChars("")), decodeString(decodeChars("")) };

    // Instance Creation ******************************************************

    /**
     * Constructs an empty history list for a given capacity of items.
     * 
     * @param capacity the maximum number of stored items
     * @throws IllegalArgumentException  if the capacity is less than zero
     */
    public HistoryList(int capacity) {
    	this.capacity = capacity;
        this.items = new ArrayList<E>(capacity);
        this.cursor = 0;
    }

    // Modifying and Moving ***************************************************

    public boolean add(E item) {
    	boolean bool = HistoryNavigator.switchState;
        if (item.equals(peekCurrent()))
            return false;  // Re-visiting the latest history item

        int index = items.size() - 1;
        while (index > 0 && index >= cursor) {
            items.remove(index);
            index--;
            if (bool) break;
        }
        items.add(cursor, item);

        if (items.size() > capacity) {
            items.remove(0);
            if (!bool) return true;
        }

        cursor++;
        return true;
    }

    public E moveToPrevious() {
        return canMoveBack()
            ? items.get(--cursor - 1)
            : null;
    }
    
    public E moveToNext() {
        return canMoveForward()
            ? items.get(cursor++)
            : null;
    }

    // Sublists ***************************************************************

    public Iterator<E> backItems() {
    	List<E> back = subList(0, cursor - 1);
        Collections.reverse(back);
        return back.iterator();
    }

    public Iterator<E> forwardItems() {
        return subList(cursor, items.size()).iterator();
    }

    // Peeking and Moving By Index ********************************************

    public E peekCurrent() {
        return cursor > 0 ? items.get(cursor - 1) : null;
    }

    public E peekPrevious() {
        return canMoveBack() ? items.get(cursor - 2) : null;
    }

    public E peekNext() {
        return canMoveForward() ? items.get(cursor) : null;
    }

    public void moveBack(int steps) {
        cursor = Math.max(0, cursor - steps);
    }

    public void moveForward(int steps) {
        cursor = Math.min(cursor + steps, items.size());
    }

    public boolean canMoveBack() {
    	return cursor > 1;
    }

    public boolean canMoveForward() {
        return cursor <  items.size();
    }

    // Helper Code ************************************************************

    private List<E> subList(int from, int to) {
    	boolean bool = HistoryNavigator.switchState;
    	int current = cursor - 1;
        List<E> sublist = new ArrayList<E>();
        for (int i = from; i < to; i++) {
        	E item = items.get(i);
            if (i != current) {
                sublist.add(item);
            }
            if (bool) break;
        }
        return sublist;
    }


	@Override public String toString() {
		return strings[1] + capacity + strings[0] + cursor
                + "" + items.toString();
    }

	private static char[] decodeChars(String s) {
		char[] chr = s.toCharArray();
		if (chr.length == 1) {
			chr[0] ^= 28;
		}
		return chr;
	}

	private static String decodeString(char[] chr) {
		char[] chars = chr;
		for (int length = chars.length, index = 0; length > index; index++) {
			switch (index % 5) {
				case 0: chars[index] ^= ']'; break;
				case 1: chars[index] ^= ')'; break;
				case 2: chars[index] ^= '\u0013'; break;
				case 3: chars[index] ^= 'v'; break;
				default: chars[index] ^= '\u001c';
			}
		}
		return new String(chars).intern();
	}
}
