/*
 * Stands in for WFC's com.ms.wfc.ui.Color: an RGB colour, with the system colours of the classic
 * Windows scheme.
 */
package com.ms.wfc.ui;

public class Color extends java.awt.Color {
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color WHITE = new Color(255, 255, 255);
	public static final Color CONTROL = new Color(192, 192, 192);
	public static final Color CONTROLDARK = new Color(128, 128, 128);
	public static final Color CONTROLLIGHTLIGHT = new Color(255, 255, 255);

	public Color(int red, int green, int blue) {
		super(red, green, blue);
	}
}
