/*
 * Stands in for WFC's com.ms.wfc.core.Container: holds a form's designer components; the project
 * puts none in it, so dispose has nothing to release.
 */
package com.ms.wfc.core;

public class Container {
	public void dispose() {
	}
}
