/*
 * Stands in for WFC's com.ms.wfc.ui.Point: a position or size with public x and y.
 */
package com.ms.wfc.ui;

public class Point extends java.awt.Point {
	public Point(int x, int y) {
		super(x, y);
	}
}
