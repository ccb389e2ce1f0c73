/*
 * Stands in for WFC's com.ms.wfc.ui.Rectangle: x, y, width and height, with contains and inflate.
 */
package com.ms.wfc.ui;

public class Rectangle extends java.awt.Rectangle {
	public Rectangle() {
	}
	public Rectangle(int x, int y, int width, int height) {
		super(x, y, width, height);
	}
	// Grows each side by dx and dy; negative values shrink it.
	public void inflate(int dx, int dy) {
		grow(dx, dy);
	}
}
