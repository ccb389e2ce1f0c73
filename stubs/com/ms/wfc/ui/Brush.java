/*
 * Stands in for WFC's com.ms.wfc.ui.Brush: the colour that Graphics fills areas with; every brush
 * of the stand-in is solid, whatever style it is given.
 */
package com.ms.wfc.ui;

public class Brush {
	final Color color;

	public Brush(Color color) {
		this.color = color;
	}
	public Brush(Color color, int style) {
		this(color);
	}
}
