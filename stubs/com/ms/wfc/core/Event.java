/*
 * Stands in for WFC's com.ms.wfc.core.Event: the base of all event data; EMPTY carries none.
 */
package com.ms.wfc.core;

public class Event {
	public static final Event EMPTY = new Event();
}
