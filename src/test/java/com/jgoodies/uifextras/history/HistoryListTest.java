/*
 * Checks a bounded back-and-forward history. Adding an item makes it current, moving back or
 * forward shifts the current position, and adding while not at the newest item discards the
 * forward items. backItems lists earlier items nearest first, and the list helper drains these
 * iterators into lists for comparison.
 */
package com.jgoodies.uifextras.history;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

class HistoryListTest {

    @Test
    void movesBackAndNextAndAddingDropsTheNextItems() {
        HistoryList<String> history = new HistoryList<String>(10);
        history.add("a");
        history.add("b");
        history.add("c");
        // Adding the item that is already current is refused with false, so no duplicate entry is
        // made.
        assertFalse(history.add("c"));
        assertEquals("b", history.moveToPrevious());
        assertEquals("a", history.moveToPrevious());
        assertFalse(history.canMoveBack());
        // At the oldest item, moving further back returns null instead of failing.
        assertNull(history.moveToPrevious());
        assertEquals("b", history.moveToNext());
        assertEquals(List.of("a"), list(history.backItems()));
        assertEquals(List.of("c"), list(history.forwardItems()));

        // From current b, adding d drops c, so the back items become b then a, nearest first.
        assertTrue(history.add("d"));
        assertFalse(history.canMoveForward());
        assertEquals(List.of("b", "a"), list(history.backItems()));
    }

    @Test
    void jumpsSeveralStepsAsTheMenusDo() {
        HistoryList<String> history = new HistoryList<String>(10);
        for (String item : List.of("a", "b", "c", "d")) {
            history.add(item);
        }
        // With d current, two steps back land on b; one step forward from there gives c, and d is
        // next.
        history.moveBack(2);
        assertEquals("b", history.peekCurrent());
        history.moveForward(1);
        assertEquals("c", history.peekCurrent());
        assertEquals("d", history.peekNext());
    }

    @Test
    void listsAnEarlierVisitOfTheCurrentItem() {
        HistoryList<String> history = new HistoryList<String>(10);
        history.add("a");
        history.add("b");
        history.add("a");
        // A revisited item is recorded again: the earlier a still appears behind b.
        assertEquals(List.of("b", "a"), list(history.backItems()));
    }

    @Test
    void dropsTheOldestItemBeyondTheCapacity() {
        // With capacity 2, adding c pushes out a, leaving only b and c.
        HistoryList<String> history = new HistoryList<String>(2);
        history.add("a");
        history.add("b");
        history.add("c");
        assertEquals("c", history.peekCurrent());
        assertEquals("b", history.moveToPrevious());
        assertFalse(history.canMoveBack());
        assertEquals(List.of(), list(history.backItems()));
    }

    private static List<String> list(Iterator<String> items) {
        List<String> list = new ArrayList<String>();
        items.forEachRemaining(list::add);
        return list;
    }
}
