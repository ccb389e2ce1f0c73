/*
 * Stands in for WFC's com.ms.wfc.ui.PaintEvent: hands onPaint the Graphics to draw with.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class PaintEvent extends Event {
	public final Graphics graphics;

	PaintEvent(Graphics graphics) {
		this.graphics = graphics;
	}
}
