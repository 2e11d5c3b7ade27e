/*
 * Tests ResourceMap on the map for this test class: the map is cached per class, strings are read
 * raw or formatted with arguments, values are converted to the requested type, including
 * primitives, URLs, icons and images. A missing key or bundle throws MissingResourceException,
 * while a value that cannot be converted, or a type without a converter, throws
 * ActionResourceException.
 */
package com.jgoodies.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.MissingResourceException;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class ResourceMapTest {

    private final ResourceMap resources = Application.getResourceMap(ResourceMapTest.class);

    @Test
    void readsTheBundleNamedAfterTheClass() {
        // Asking again for the same class returns the same map.
        assertSame(resources, Application.getResourceMap(ResourceMapTest.class));
        assertEquals("Hello %s, you are %d", resources.getString("greeting"));
        // The arguments fill the placeholders of the raw string: "Ann" for %s and 7 for %d.
        assertEquals("Hello Ann, you are 7", resources.getString("greeting", "Ann", 7));
    }

    @Test
    void convertsValuesToTheRequestedType() {
        assertEquals(42, resources.getObject("count", Integer.class));
        // The wrapper class and the primitive class both yield the Integer 42.
        assertEquals(42, resources.getObject("count", int.class));
        // relative resource paths are resolved against the class's package
        assertEquals(ResourceMapTest.class.getResource("F1"), resources.getURL("icon"));
        // Icon and image are loaded from the same "icon" entry, each 1 pixel wide.
        assertEquals(1, ((ImageIcon) resources.getIcon("icon")).getIconWidth());
        assertEquals(1, resources.getImage("icon").getWidth(null));
    }

    @Test
    void missingKeyOrBundleThrowsMissingResourceException() {
        assertThrows(MissingResourceException.class, () -> resources.getString("nokey"));
        assertThrows(MissingResourceException.class, () -> resources.getObject("nokey", Integer.class));
        // Application's map fails even for a key that this class's bundle has, since that map has
        // no bundle.
        assertThrows(MissingResourceException.class,
                () -> Application.getResourceMap(Application.class).getString("count"));
    }

    @Test
    void badValueThrowsActionResourceException() {
        ActionResourceException e = assertThrows(ActionResourceException.class,
                () -> resources.getObject("bad", Integer.class));
        // The conversion error is wrapped, keeping the NumberFormatException as the cause.
        assertInstanceOf(NumberFormatException.class, e.getCause());
        assertThrows(ActionResourceException.class, () -> resources.getIcon("bad"));
        // no converter for the type
        assertThrows(ActionResourceException.class, () -> resources.getObject("count", StringBuilder.class));
    }

}
