/*
 * Serializable abstract base whose static applyCount ActionConfigurer raises while
 * DebugFlags.enabled is set.
 */
package com.jgoodies.action.resource;

import java.io.Serializable;

public abstract class ActionBase implements Serializable {

	public static int applyCount;
	
}
