package com.jgoodies.action;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;

import javax.swing.AbstractAction;

/**
 * A concrete <code>Action</code> that is executed by invoking
 * a given <code>Method</code> on a given bean.<p>
 *
 * The <code>method</code> must have no parameters at all
 * or take a single ActionEvent parameter.
 */
final class MethodAction extends AbstractAction {

	/**
	 * Holds the ResourceActionMap that created this MethodAction.
	 * It provides the bean whose method is invoked
	 * to service this action.
	 */
	private final ResourceActionMap owner;

	/**
	 * Holds the <code>Method</code> to invoke in order to service
	 * the execution of this <code>Action</code>.
	 */
	private final Method method;

	private static final String[] messages = {
		decodeString(toXorChars("")),
		decodeString(toXorChars(""))
	};

	// Instance Creation ****************************************************

	MethodAction(ResourceActionMap owner, Method method) {
		this.owner = owner;
		this.method = method;
	}

	// ActionListener Implementation ****************************************

	/**
	 * Invokes this Action's target method with the given <code>ActionEvent</code>
	 * event as an argument.<p>
	 *
	 * The target method may have a single <code>ActionEvent</code> parameter,
	 * e.g. <code>actionPerformed(ActionEvent e)</code>,
	 * or take no parameters at all: <code>cancel()</code>.<p>
	 *
	 * A MethodAction can only be invoked if it is enabled.
	 *
	 * @param actionEvent   the action event passed to the action target method
	 * @throws IllegalStateException   if this Action is not enabled
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		// Assert enabled state.
		if (!isEnabled()) {
			throw new IllegalStateException(messages[1]);
		}

		invokeMethod(owner.bean, method, actionEvent);
	}

	// Helper Code **********************************************************

	/**
	 * Invokes the given <code>Method</code> on the given <code>bean</code>,
	 * supplying the specified <code>event</code> parameter if the method
	 * takes one.<p>
	 *
	 * If the invocation fails, the failure is logged.
	 * Errors and RuntimeExceptions thrown by the underlying method
	 * are rethrown; any other failure is wrapped with a RuntimeException.
	 *
	 * @param bean  the receiver of the <code>Method</code> invocation
	 * @param method the <code>Method</code> to invoke on the <code>bean</code>
	 * @param event the <code>ActionEvent</code> of the <code>Action</code>
	 * @return the object result of the method invocation
	 * @throws RuntimeException  if the method invocation failed
	 */
	private Object invokeMethod(Object bean, Method method, ActionEvent event) {
		try {
			return method.invoke(bean, method.getParameterTypes().length == 0
					? null
					: new Object[]{event});
		} catch (IllegalArgumentException e) {
			Application.getLogger().log(Level.SEVERE, describeInvocation(bean, method), e);
			throw new RuntimeException(describeInvocation(bean, method), e);
		} catch (IllegalAccessException e) {
			Application.getLogger().log(Level.SEVERE, describeInvocation(bean, method), e);
			throw new RuntimeException(describeInvocation(bean, method), e);
		} catch (InvocationTargetException e) {
			Application.getLogger().log(Level.SEVERE, describeInvocation(bean, method), e);
			Throwable cause = e.getCause();
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			throw new RuntimeException(describeInvocation(bean, method), cause);
		}
	}

	private String describeInvocation(Object bean, Method method) {
		Class<? extends Object> beanClass = bean != null ? bean.getClass() : null;
		return String.format(messages[0], beanClass, bean, method);
	}

	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x77;
		}
		return chars;
	}

	private static String decodeString(char[] decoded) {
		int len = decoded.length;
		for (int i = 0; i < len; i++) {
			decoded[i] ^= i % 5 == 0 ? 0x4D
					: i % 5 == 1 ? 0x02
					: i % 5 == 2 ? 0x21
					: i % 5 == 3 ? 0x01
					: 0x77;
		}
		return new String(decoded).intern();
	}
}
