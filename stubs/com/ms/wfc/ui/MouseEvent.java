/*
 * Stands in for WFC's com.ms.wfc.ui.MouseEvent: the pointer's position in the control and the
 * button flags (left 0x100000, right 0x200000, middle 0x400000).
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class MouseEvent extends Event {
	public final int button, x, y;

	MouseEvent(int button, int x, int y) {
		this.button = button;
		this.x = x;
		this.y = y;
	}
}
