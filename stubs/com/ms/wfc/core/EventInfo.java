/*
 * Stands in for WFC's com.ms.wfc.core.EventInfo: names an event that a control's ClassInfo offers
 * to a designer; nothing in the project reads one back, so it keeps nothing.
 */
package com.ms.wfc.core;

public class EventInfo {
	public EventInfo(Class<?> owner, String name, Class<?> handlerType) {
	}
}
