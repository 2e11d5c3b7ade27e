/*
 * Tests the binding value models: a BeanAdapter that follows a bean's property and the bean chosen
 * through a channel, a SelectionInList that keeps index and selected value in step, TextBinding
 * between text areas and models, a DelayedValueModel that coalesces a burst of changes into one
 * event, and a PropertyConnector that copies between two bean properties both ways. recordChanges
 * and assertChange collect and check the "value" events most tests rely on.
 */
package com.jgoodies.binding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.binding.adapter.TextBinding;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.common.value.DelayedValueModel;
import com.jgoodies.validation.demo.example.ExampleItem;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

class BindingTest {

    /**
     * The listener is added before the test acts, so the list holds every later change in order.
     */
    private static List<PropertyChangeEvent> recordChanges(ValueModel model) {
        List<PropertyChangeEvent> events = new ArrayList<>();
        model.addValueChangeListener(events::add);
        return events;
    }

    private static void assertChange(PropertyChangeEvent evt, Object oldValue, Object newValue) {
        assertEquals("value", evt.getPropertyName());
        assertEquals(oldValue, evt.getOldValue());
        assertEquals(newValue, evt.getNewValue());
    }

    @Test
    void beanAdapterFollowsBeanAndBeanChannel() {
        JLabel first = new JLabel("one");
        JLabel second = new JLabel("two");
        ValueHolder beanChannel = new ValueHolder(first);
        // With true, changes made on the bean directly are reported, unlike the adapter built with
        // false below.
        BeanAdapter<JLabel> adapter = new BeanAdapter<>(beanChannel, true);
        ValueModel text = adapter.getValueModel("text");
        // Asking twice for the same property returns the same model.
        assertSame(text, adapter.getValueModel("text"));
        List<PropertyChangeEvent> events = recordChanges(text);

        first.setText("uno");
        adapter.setBean(second);
        // After the switch the old bean is no longer followed, so this change produces no event.
        first.setText("ignored");
        second.setText("dos");
        text.setValue("zwei");

        // Four events: "one" to "uno" from the first bean, "uno" to "two" from the switch, "two"
        // to "dos" from the second bean, and a last one from the write through the model, which
        // also reaches the second bean.
        assertEquals(4, events.size());
        assertChange(events.get(0), "one", "uno");
        assertChange(events.get(1), "uno", "two");
        assertChange(events.get(2), "two", "dos");
        assertEquals("zwei", second.getText());
        assertSame(second, adapter.getBean());
        assertThrows(IllegalArgumentException.class, () -> adapter.getValueModel("noSuchProperty"));
    }

    @Test
    void unobservedBeanAdapterReportsOnlyBeanChanges() {
        JLabel first = new JLabel("one");
        // With false, the direct change to "uno" is silent, yet switching beans still reports the
        // old bean's current "uno" against the new "two".
        BeanAdapter<JLabel> adapter = new BeanAdapter<>(first, false);
        List<PropertyChangeEvent> events = recordChanges(adapter.getValueModel("text"));
        first.setText("uno");
        adapter.setBean(new JLabel("two"));
        assertEquals(1, events.size());
        assertChange(events.get(0), "uno", "two");
    }

    @Test
    void selectionInListKeepsIndexAndSelectionHolderInStep() {
        SelectionInList<String> selection = new SelectionInList<>();
        selection.setList(List.of("a", "b", "c"));
        List<PropertyChangeEvent> selectionEvents = new ArrayList<>();
        selection.addPropertyChangeListener("selection", selectionEvents::add);

        selection.setSelectionIndex(1);
        // Index 1 selects "b"; setting the holder to "c" moves the index to 2, and each change
        // fires one selection event.
        assertEquals("b", selection.getSelectionHolder().getValue());
        selection.getSelectionHolder().setValue("c");
        assertEquals(2, selection.getSelectionIndex());
        assertEquals(2, selectionEvents.size());
        assertEquals("c", selectionEvents.get(1).getNewValue());

        List<ListDataEvent> dataEvents = new ArrayList<>();
        selection.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) { dataEvents.add(e); }
            public void intervalRemoved(ListDataEvent e) { dataEvents.add(e); }
            public void contentsChanged(ListDataEvent e) { dataEvents.add(e); }
        });
        // After the list is replaced, "c" stays selected at its new index 0; the first list data
        // event ends at index 2, the last index of the replaced three-element list.
        selection.setList(List.of("c", "d"));
        assertEquals(0, selection.getSelectionIndex());
        assertEquals(2, selection.getSize());
        assertEquals(2, dataEvents.get(0).getIndex1());
    }

    @Test
    void boundTextShowsReadOnlyDescriptionAndWritesEdits() {
        ValueHolder selected = new ValueHolder();
        BeanAdapter<ExampleItem> adapter = new BeanAdapter<>(selected, false);
        JTextArea area = new JTextArea();
        // The area is bound while the holder has no bean yet, and shows the description once an
        // item is set.
        TextBinding.bind(area, adapter.getValueModel("description"));
        selected.setValue(new ExampleItem("name", "described", null));
        assertEquals("described", area.getText());

        ValueHolder text = new ValueHolder("hello");
        JTextArea editor = new JTextArea();
        // Binding copies the model's value into the editor, and typed text flows back into the
        // model.
        TextBinding.bind(editor, text);
        assertEquals("hello", editor.getText());
        editor.setText("typed");
        assertEquals("typed", text.getValue());
    }

    @Test
    void delayedModelCoalescesChanges() throws InterruptedException {
        ValueHolder subject = new ValueHolder(0);
        DelayedValueModel delayed = new DelayedValueModel(subject, 50, true);
        List<PropertyChangeEvent> events = new ArrayList<>();
        CountDownLatch reported = new CountDownLatch(1);
        delayed.addValueChangeListener(evt -> {
            events.add(evt);
            reported.countDown();
        });
        subject.setValue(1);
        subject.setValue(2);
        subject.setValue(3);
        // Three quick writes produce no event yet.
        assertTrue(events.isEmpty());
        assertTrue(reported.await(2, TimeUnit.SECONDS));
        // The extra wait gives any further event time to arrive, so the count proves a single
        // coalesced change from 0 straight to 3.
        Thread.sleep(150);
        assertEquals(1, events.size());
        assertChange(events.get(0), 0, 3);
    }

    @Test
    void connectorCopiesBothWays() {
        JLabel left = new JLabel("l");
        JLabel right = new JLabel("r");
        PropertyConnector.connect(left, "text", right, "text");
        // Connecting does not overwrite the right label with "l"; later changes are copied in
        // either direction.
        assertEquals("r", right.getText());
        left.setText("from left");
        assertEquals("from left", right.getText());
        right.setText("from right");
        assertEquals("from right", left.getText());
        // An unknown property name fails when connecting, with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> PropertyConnector.connect(left, "noSuchProperty", right, "text"));
    }
}
