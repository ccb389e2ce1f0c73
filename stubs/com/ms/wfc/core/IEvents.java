/*
 * Stands in for WFC's com.ms.wfc.core.IEvents: the list a designer hands to ClassInfo.getEvents.
 */
package com.ms.wfc.core;

public interface IEvents {
	void add(EventInfo event);
}
