/*
 * An unchecked exception for a requested action name that an action map doesn't hold.
 */
package com.jgoodies.action;

/**
 * Thrown if an action map holds no action for a requested name.
 */
public final class ActionNotFoundException extends RuntimeException {

    ActionNotFoundException(String message) {
        super(message);
    }

}
