/*
 * Stands in for WFC's com.ms.wfc.ui.Pen: the one-pixel solid colour that Graphics draws lines and
 * outlines with.
 */
package com.ms.wfc.ui;

public class Pen {
	final Color color;

	public Pen(Color color) {
		this.color = color;
	}
}
