/*
 * Unchecked exceptions for resource failures; the detailed constructors add the resource map, the
 * key and the raw value to the message.
 */
package com.jgoodies.action;

/**
 * Thrown if a resource value can't be converted to the requested type,
 * or if an action can't be configured from its resources.
 */
public final class ActionResourceException extends RuntimeException {

    ActionResourceException(String message, Throwable cause) {
        super(message, cause);
    }

    ActionResourceException(String message, ResourceMap resources, String key, String value) {
        this(message, resources, key, value, null);
    }

    ActionResourceException(String message, ResourceMap resources, String key, String value,
            Throwable cause) {
        // Yields for example "No converter for java.awt.Color (ResourceMap[com.x.App]: fg=red)".
        super(String.format("%s (%s: %s=%s)", message, resources.getDescription(), key, value), cause);
    }

}
