/*
 * Stands in for WFC's com.ms.wfc.app.SystemInformation: the screen's working area, less the task
 * bar, as AWT reports it.
 */
package com.ms.wfc.app;

import com.ms.wfc.ui.Rectangle;
import com.ms.wfc.ui.Screen;

public class SystemInformation {
	public static Rectangle getWorkingArea() {
		return Screen.getWorkingArea(null);
	}
}
