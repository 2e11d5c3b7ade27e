/*
 * Serves a list, read fresh from its list holder, as a Swing ListModel and tracks the selected
 * element. The selection index caches where the selection sits in the list and is recomputed
 * whenever the list or the selection holder changes. A list change also repaints the list views
 * and fires "list"; a selection change fires "selection" after the index has been updated.
 */
package com.jgoodies.binding.list;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * A list held by a list holder together with a selection held by a selection
 * holder. Serves as ListModel of the list and keeps the selection index in
 * step with the selection. Reports changes of the bound properties "list",
 * "selection" and "selectionIndex".
 *
 * @param <E> the type of the list elements
 */
public final class SelectionInList<E> extends AbstractListModel<E> {

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private final ValueModel listHolder;

    private final ValueModel selectionHolder;

    /**
     * -1 if there is no selection, no list, or the selection isn't in the list.
     */
    private int selectionIndex;


    public SelectionInList() {
        this(new ValueHolder(), new ValueHolder());
    }


    public SelectionInList(ValueModel listHolder, ValueModel selectionHolder) {
        this.listHolder = listHolder;
        this.selectionHolder = selectionHolder;
        // Computed before the listeners exist, from whatever the holders already contain.
        selectionIndex = indexOf(selectionHolder.getValue());
        listHolder.addValueChangeListener(this::listChanged);
        selectionHolder.addValueChangeListener(this::selectionChanged);
    }


    // Accessors ************************************************************

    @SuppressWarnings("unchecked")
    public List<E> getList() {
        return (List<E>) listHolder.getValue();
    }


    public void setList(List<E> newList) {
        listHolder.setValue(newList);
    }


    public ValueModel getSelectionHolder() {
        return selectionHolder;
    }


    @SuppressWarnings("unchecked")
    public E getSelection() {
        return (E) selectionHolder.getValue();
    }


    public int getSelectionIndex() {
        return selectionIndex;
    }


    /**
     * Selects the element at the given index; -1 clears the selection.
     */
    public void setSelectionIndex(int newIndex) {
        // The index must be -1 or valid for the current list, otherwise get throws; the holder
        // stores the element, and the index follows through selectionChanged.
        selectionHolder.setValue(newIndex == -1 ? null : getElementAt(newIndex));
    }


    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(propertyName, listener);
    }


    // ListModel ************************************************************

    @Override
    public int getSize() {
        List<E> list = getList();
        return list == null ? 0 : list.size();
    }


    @Override
    public E getElementAt(int index) {
        return getList().get(index);
    }


    // Event Handling *******************************************************

    private void listChanged(PropertyChangeEvent evt) {
        List<?> oldList = (List<?>) evt.getOldValue();
        int oldSize = oldList == null ? 0 : oldList.size();
        // Covers the larger of the old and new sizes: an old size of 3 and a new size of 5 give
        // rows 0 to 4, so views redraw every row that may differ.
        fireContentsChanged(this, 0, Math.max(oldSize, getSize()) - 1);
        changeSupport.firePropertyChange("list", oldList, evt.getNewValue());
        // The selection is kept even if the new list lacks it: selection "b" and the new list [a,
        // c, b] give index 2, while a list without "b" gives -1.
        updateSelectionIndex(getSelection());
    }


    private void selectionChanged(PropertyChangeEvent evt) {
        // The index is updated first, so "selection" listeners already see the matching index.
        updateSelectionIndex(evt.getNewValue());
        changeSupport.firePropertyChange("selection", evt.getOldValue(), evt.getNewValue());
    }


    private void updateSelectionIndex(Object selection) {
        int oldIndex = selectionIndex;
        selectionIndex = indexOf(selection);
        // Fires nothing if the index didn't change.
        changeSupport.firePropertyChange("selectionIndex", oldIndex, selectionIndex);
    }


    private int indexOf(Object element) {
        List<E> list = getList();
        // Uses equals and returns the first match, so with duplicates the earliest position wins.
        return list == null || element == null ? -1 : list.indexOf(element);
    }
}
