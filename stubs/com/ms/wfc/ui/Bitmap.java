/*
 * Stands in for WFC's com.ms.wfc.ui.Bitmap: an off-screen RGB image to draw on and copy.
 */
package com.ms.wfc.ui;

import java.awt.image.BufferedImage;

public class Bitmap {
	final BufferedImage image;

	public Bitmap(int width, int height) {
		image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
	}
	public Graphics getGraphics() {
		return new Graphics(image.createGraphics());
	}
	public void dispose() {
		image.flush();
	}
}
