package com.jgoodies.dialog;

import javax.swing.JComponent;

/**
 * A single lazily intantiable component.
 * 
 * @see #createComponent()
 */
public abstract class LazyComponent {
	
	/**
	 * Lazily created and holds the content component.
	 */
	private JComponent component;

	public static boolean layoutFlag;

	
	/**
	 * Lazily created and caches the content component.
	 * 
	 * @return the cached constructed content component
	 */
	
	public synchronized JComponent getComponent() {
		if (component == null) {
			component = createComponent();
		}
		return component;
	}
	
	
	/**
	 * Builds and answers the constructed component.
	 * Invoked on the first access to the component.
	 * 
	 * @return the constructed component
	 */
	protected abstract JComponent createComponent();

}
