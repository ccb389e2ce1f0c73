/*
 * Stands in for WFC's com.ms.wfc.ui.KeyEvent: keyData is the key's code (Space 32, Escape 27) with
 * Shift 0x10000, Control 0x20000 and Alt 0x40000 above it.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class KeyEvent extends Event {
	public final int keyData;

	KeyEvent(int keyData) {
		this.keyData = keyData;
	}
}
