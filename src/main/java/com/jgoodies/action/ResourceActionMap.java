package com.jgoodies.action;

import java.lang.reflect.Method;
import java.util.MissingResourceException;

import javax.swing.Action;
import javax.swing.ActionMap;

import com.jgoodies.action.resource.ActionConfigurer;

/**
 * Creates <code>Action</code>s whose names map to methods
 * in a given target class and whose <code>Action</code> properties
 * are initialized from <code>ResourceMap</code>s.<p>
 *
 * The action method may have no parameters at all
 * or take an <code>ActionEvent</code> parameter.
 */
final class ResourceActionMap extends ActionMap {

	/**
	 * The bean for which this ResourceActionMap has been
	 * created; it provides the target methods for the actions.
	 */
	final Object bean;


	/**
	 * The ResourceMap that provides the default Action properties;
	 * it depends on the bean class.
	 */
	private final ResourceMap defaultResources;

	/**
	 * The bean specific ResourceMap for which this ActionMap has been created.
	 * May be {@code null}.
	 */
	private final ResourceMap resources;

	private static final String[] messages = {
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars(""))
	};

	// Instance Creation ****************************************************

	ResourceActionMap(Object bean, ResourceMap resources) {
		this.bean = bean;
		this.defaultResources = Application.getResourceMap(bean.getClass());
		this.resources = resources;
	}


	/**
	 * Creates and adds a single action of the given name.
	 * The given method must be provided by the bean class.
	 *
	 * @param method the non-null method to be invoked
	 * @param actionName  the name of the action to be associated
	 * @param features  the detected action features
	 *
	 * @throws NullPointerException if the method is {@code null}
	 */
	void putAction(Method method, String actionName, ActionFeatures features) {
		boolean isEnclosed = Application.enclosed;
		
		Class<? extends Object> beanClass = bean.getClass();
		Class<?> methodClass = method.getDeclaringClass();
		ResourceMap selectedMap = resources;
		if (resources == null || isEnclosed) {
			if (methodClass == beanClass) {
				selectedMap = defaultResources;
				if (isEnclosed) {
					selectedMap = Application.getResourceMap(methodClass);
				}
			} else {
				selectedMap = Application.getResourceMap(methodClass);
			}
		}
		Action action = new MethodAction(this, method);
		action.setEnabled(features.isEnabled());
		loadAction(action, actionName, bean, method, selectedMap, resources != null);
		super.put(actionName, action);
	}

    private static void loadAction(Action action,
            String actionName,
            Object bean,
            Method method, ResourceMap selectedMap, boolean hasCustom) {
        try {
            ActionConfigurer.configure(action, selectedMap, actionName);
        } catch (MissingResourceException ex) {
            String message = messages[2]       //
                    + actionName            //
                    + messages[1] + method.getName()           //
                    + messages[4] + bean.getClass().getName()   //
                    + messages[6] + method.getDeclaringClass().getName() //
                    + messages[5] + selectedMap.getBundleName()     //
                    + (hasCustom ? messages[3] : "");
            throw new ActionResourceException(message, ex);
        }
    }

	/**
	 * Return the action with the given name.
	 *
	 * @param key  a String naming the return action
	 * @return the requested action
	 *
	 * @throws ActionNotFoundException  if no such action exists
	 */
	@Override
	public Action get(Object key) {
		Action action = super.get(key);
		if (action == null) {
			String message = String.format(messages[7], bean.getClass().getName(), key, describeKeys());
			throw new ActionNotFoundException(message);
		}
		return action;
	}

	/**
	 * Clearing this ActionMap is not allowed.
	 *
	 * @throws UnsupportedOperationException
	 *            on any invocation of this method
	 */
	@Override
	public void clear() {
		throw new UnsupportedOperationException(messages[8]);
	}

	/**
	 * Adding an action to this ActionMap is not allowed.
	 *
	 * @throws UnsupportedOperationException
	 *            on any invocation of this method
	 */
	@Override
	public void put(Object key, Action value) {
		throw new UnsupportedOperationException(messages[9]);
	}

	/**
	 * Removing an action from this ActionMap is not allowed.
	 *
	 * @throws UnsupportedOperationException
	 *            on any invocation of this method
	 */
	@Override
	public void remove(Object key) {
		throw new UnsupportedOperationException(messages[10]);
	}

	private String describeKeys() {
		boolean isEnclosed = Application.enclosed;
		StringBuilder sb = new StringBuilder();
		Object[] keys = keys();
		for (Object key : keys == null ? new Object[0] : keys) {
			if (sb.length() > 0) {
				sb.append(messages[0]);
			}
			sb.append(key);
			if (isEnclosed) {
				break;
			}
		}
		return sb.toString();
	}

	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x5F;
		}
		return chars;
	}

	private static String decodeString(char[] decoded) {
		int len = decoded.length;
		for (int i = 0; i < len; i++) {
			decoded[i] ^= i % 5 == 0 ? 0x01
					: i % 5 == 1 ? 0x0C
					: i % 5 == 2 ? 0x16
					: i % 5 == 3 ? 0x5B
					: 0x5F;
		}
		return new String(decoded).intern();
	}
}
