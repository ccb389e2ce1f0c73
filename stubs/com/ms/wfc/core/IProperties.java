/*
 * Stands in for WFC's com.ms.wfc.core.IProperties: the list a designer hands to
 * ClassInfo.getProperties; the project adds no properties of its own.
 */
package com.ms.wfc.core;

public interface IProperties {
}
