/*
 * Checks that ActionSource derives an action map from a bean's @ActionMethod methods, keyed by the
 * annotation's name or else the method name. The tests cover caching of the map, invocation with
 * or without the event, refusal of changes, the enabled flag, rethrowing of a method's failure and
 * rejection of actions with no resources. The nested Bean provides the annotated methods and
 * records its calls in fields the assertions read.
 */
package com.jgoodies.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.Action;
import javax.swing.ActionMap;

import org.junit.jupiter.api.Test;

import com.jgoodies.ui.app.ActionSource;

class ActionMapTest {

    /** An annotated bean; its bundle gives each action a text, icon and accelerator. */
    public static final class Bean extends ActionSource {

        /**
         * Set by open, so a test can check that the event reaches the method unchanged.
         */
        ActionEvent lastEvent;
        /**
         * Counts save calls; save takes no event, showing an action method may omit the parameter.
         */
        int saved;

        /**
         * The explicit name replaces the method name as key, so this action is "file.open" and
         * "open" is unknown.
         */
        @ActionMethod(name = "file.open")
        public void open(ActionEvent e) {
            lastEvent = e;
        }

        @ActionMethod
        public void save() {
            saved++;
        }

        /**
         * Starts disabled; performing it is expected to throw.
         */
        @ActionMethod(enabled = false)
        public void print() {
        }

        @ActionMethod
        public void fail() {
            throw new IllegalStateException("failed");
        }

        /**
         * Not annotated, so it gets no action and a lookup by its name fails.
         */
        public void notAnAction() {
        }
    }

    /**
     * JUnit creates a new test instance per method, so each test starts with a fresh bean.
     */
    private final Bean bean = new Bean();

    @Test
    void actionsInvokeTheAnnotatedMethods() {
        ActionMap map = bean.getActionMap();
        // A second call returns the same map, so it is built once and kept.
        assertSame(map, bean.getActionMap());
        // Copying the keys into a set makes the comparison ignore their order.
        assertEquals(Set.of("file.open", "save", "print", "fail"), new TreeSet<>(Arrays.asList(map.keys())));

        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "open");
        bean.getAction("file.open").actionPerformed(event);
        assertSame(event, bean.lastEvent);
        bean.getAction("save").actionPerformed(event);
        assertEquals(1, bean.saved);
    }

    @Test
    void configuresActionsWhileConfigurationsAreCounted() {
        // The flag and the counter are static and shared with all tests, so finally restores the
        // flag and zeroes the counter even when the assertion fails.
        com.jgoodies.common.internal.DebugFlags.enabled = true;
        try {
            assertEquals(4, new Bean().getActionMap().size());
        } finally {
            com.jgoodies.common.internal.DebugFlags.enabled = false;
            com.jgoodies.action.resource.ActionBase.applyCount = 0;
        }
    }

    @Test
    void unknownNameThrowsActionNotFoundException() {
        // Lookups go by key: the renamed method's own name and an unannotated method both throw.
        assertThrows(ActionNotFoundException.class, () -> bean.getAction("open"));
        assertThrows(ActionNotFoundException.class, () -> bean.getAction("notAnAction"));
    }

    @Test
    void mapRefusesChanges() {
        ActionMap map = bean.getActionMap();
        Action save = map.get("save");
        // Every mutator throws, and the size is still 4 afterward.
        assertThrows(UnsupportedOperationException.class, () -> map.put("other", save));
        assertThrows(UnsupportedOperationException.class, () -> map.remove("save"));
        assertThrows(UnsupportedOperationException.class, map::clear);
        assertEquals(4, map.size());
    }

    @Test
    void disabledActionCannotBePerformed() {
        Action print = bean.getAction("print");
        assertFalse(print.isEnabled());
        assertTrue(bean.getAction("save").isEnabled());
        // Performing the disabled action throws IllegalStateException even with a null event.
        assertThrows(IllegalStateException.class, () -> print.actionPerformed(null));
    }

    @Test
    void failureOfTheMethodIsRethrown() {
        // The method's own exception reaches the caller unwrapped, with its message intact.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> bean.getAction("fail").actionPerformed(null));
        assertEquals("failed", e.getMessage());
    }

    @Test
    void actionWithoutResourcesIsRejected() {
        Object unconfigured = new Object() {
            @ActionMethod
            public void undefined() {
            }
        };
        // No bundle exists for the anonymous class, so creating its map fails with the lookup's
        // MissingResourceException as cause.
        ActionResourceException e = assertThrows(ActionResourceException.class,
                () -> Application.createActionMap(unconfigured));
        assertTrue(e.getCause() instanceof java.util.MissingResourceException);
    }

}
