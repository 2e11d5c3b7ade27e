/*
 * Checks that the example list holds ten entries and that positions 6 to 9 hold the format demos'
 * builders.
 */
package com.jgoodies.validation.demo.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jgoodies.validation.formatdemo.DateFormatDemo;
import com.jgoodies.validation.formatdemo.FocusLostBehaviorDemo;
import com.jgoodies.validation.formatdemo.NumberFormatDemo;

import java.util.List;

import org.junit.jupiter.api.Test;

class ExampleListFactoryTest {

    @Test
    void listHoldsTheExamplesAndTheFormatDemos() {
        List<ExampleItem> examples = ExampleListFactory.createExampleList();
        assertEquals(10, examples.size());
        // Positions are fixed, so inserting an example before index 6 shifts every check below.
        assertEquals(NumberFormatDemo.class, examples.get(6).getBuilder().getClass());
        assertEquals(DateFormatDemo.class, examples.get(7).getBuilder().getClass());
        assertEquals(FocusLostBehaviorDemo.class, examples.get(8).getBuilder().getClass());
        assertEquals(com.jgoodies.validation.c.c.j.class, examples.get(9).getBuilder().getClass());
    }
}
