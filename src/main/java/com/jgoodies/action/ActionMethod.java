package com.jgoodies.action;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that performs a named action; the action map
 * created by {@link Application#createActionMap(Object)} holds
 * one action for each marked method of the bean.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ActionMethod {

    /** The action name; if empty, the method name is used. */
    String name() default "";

    /** Whether the action is initially enabled. */
    boolean enabled() default true;

}
