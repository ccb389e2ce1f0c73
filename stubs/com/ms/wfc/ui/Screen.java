/*
 * Stands in for WFC's com.ms.wfc.ui.Screen: the working area of the screen (one screen), less the
 * task bar, as AWT reports it.
 */
package com.ms.wfc.ui;

import java.awt.GraphicsEnvironment;

public class Screen {
	public static Rectangle getWorkingArea(Rectangle rect) {
		java.awt.Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		return new Rectangle(r.x, r.y, r.width, r.height);
	}
}
