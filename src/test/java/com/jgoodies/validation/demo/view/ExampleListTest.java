package com.jgoodies.validation.demo.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

/**
 * The example list as ListPanel builds it (its TitledPanel stops at a blank hidden key).
 */
class ExampleListTest {

    @Test
    void exampleListAndSelectionFollowEachOther() {
        ExampleItem first = new ExampleItem("first", "one", null);
        ExampleItem second = new ExampleItem("second", "two", null);
        SelectionInList<ExampleItem> selection = new SelectionInList<>();
        selection.setList(List.of(first, second));
        selection.setSelectionIndex(0);

        JList<ExampleItem> list = com.jgoodies.b.a.c.createList(selection, new ItemRenderer());
        assertEquals(0, list.getSelectedIndex());
        JLabel cell = (JLabel) list.getCellRenderer()
                .getListCellRendererComponent(list, list.getModel().getElementAt(1), 1, false, false);
        assertEquals(" second", cell.getText());

        list.setSelectedIndex(1);
        assertSame(second, selection.getSelectionHolder().getValue());
        selection.setSelectionIndex(0);
        assertEquals(0, list.getSelectedIndex());
        selection.getSelectionHolder().setValue(null);
        assertTrue(list.isSelectionEmpty());
    }
}
