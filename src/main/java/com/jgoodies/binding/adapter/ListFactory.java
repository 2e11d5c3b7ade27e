/*
 * Builds a JList that uses a SelectionInList as its ListModel. Two listeners link them: a click
 * updates the SelectionInList's selection, and a selection change there moves the list's
 * highlight.
 */
package com.jgoodies.binding.adapter;

import com.jgoodies.binding.list.SelectionInList;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * Creates lists bound to a SelectionInList.
 */
public final class ListFactory {

    private ListFactory() {
        // Suppresses default constructor, prevents instantiation.
    }


    /**
     * Creates a single-selection JList that shows the elements of the given
     * SelectionInList and keeps its selection in step with it both ways.
     */
    public static <E> JList<E> createList(SelectionInList<E> selectionInList,
            ListCellRenderer<? super E> cellRenderer) {
        JList<E> list = new JList<>(selectionInList);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(cellRenderer);
        // Applied before either listener is added, so this first sync isn't echoed back.
        select(list, selectionInList.getSelectionIndex());
        list.addListSelectionListener(e -> {
            // Skips the intermediate events while the user drags, so the selection is set once,
            // when the gesture ends.
            if (!e.getValueIsAdjusting()) {
                selectionInList.setSelectionIndex(list.getSelectedIndex());
            }
        });
        selectionInList.addPropertyChangeListener("selectionIndex",
                evt -> select(list, (Integer) evt.getNewValue()));
        return list;
    }


    private static void select(JList<?> list, int index) {
        if (index == -1) {
            list.clearSelection();
        } else {
            list.setSelectedIndex(index);
        }
    }
}
