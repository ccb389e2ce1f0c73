/*
 * Stands in for WFC's com.ms.wfc.ui.Graphics on AWT: draws on a shown control, a form or a bitmap
 * with the current pen (lines and outlines) and brush (fills).
 */
package com.ms.wfc.ui;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

public class Graphics {
	private final Graphics2D g;
	private Color pen = Color.BLACK, brush = Color.WHITE;

	Graphics(java.awt.Graphics g) {
		this.g = (Graphics2D) g;
	}
	public void setPen(Pen p) {
		pen = p.color;
	}
	public void setBrush(Brush b) {
		brush = b.color;
	}
	// Both end points are drawn.
	public void drawLine(int x1, int y1, int x2, int y2) {
		g.setColor(pen);
		g.drawLine(x1, y1, x2, y2);
	}
	public void fill(int x, int y, int width, int height) {
		g.setColor(brush);
		g.fillRect(x, y, width, height);
	}
	// Fills the width by height area with the brush and outlines its edge pixels with the pen.
	public void drawRect(int x, int y, int width, int height) {
		fill(x, y, width, height);
		g.setColor(pen);
		g.drawRect(x, y, width - 1, height - 1);
	}
	public void clearRect(Rectangle r) {
		g.setColor(Color.CONTROL);
		g.fillRect(r.x, r.y, r.width, r.height);
	}
	public void drawImage(Bitmap b, int x, int y) {
		g.drawImage(b.image, x, y, null);
	}
	// A sunken two-pixel edge, dark above and left, light below and right; style is always sunken.
	public void drawBorder3D(int x, int y, int width, int height, int style) {
		edge(x, y, width, height, Color.CONTROLDARK, Color.CONTROLLIGHTLIGHT);
		edge(x + 1, y + 1, width - 2, height - 2, Color.BLACK, Color.CONTROL);
	}
	// A push-button face and frame, raised, or pushed in when state holds 512.
	public void drawButton(Rectangle r, int state) {
		boolean pushed = (state & 512) != 0;
		clearRect(r);
		edge(r.x, r.y, r.width, r.height, pushed ? Color.BLACK : Color.CONTROLLIGHTLIGHT, pushed ? Color.CONTROLLIGHTLIGHT : Color.BLACK);
		edge(r.x + 1, r.y + 1, r.width - 2, r.height - 2, pushed ? Color.CONTROLDARK : Color.CONTROL, pushed ? Color.CONTROL : Color.CONTROLDARK);
	}
	// A dotted outline just inside r.
	public void drawFocusRect(Rectangle r) {
		g.setColor(Color.BLACK);
		g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] {1, 1}, 0));
		g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
		g.setStroke(new BasicStroke());
	}
	public void dispose() {
		g.dispose();
	}
	private void edge(int x, int y, int width, int height, Color topLeft, Color bottomRight) {
		g.setColor(topLeft);
		g.drawLine(x, y, x + width - 2, y);
		g.drawLine(x, y, x, y + height - 2);
		g.setColor(bottomRight);
		g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
		g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
	}
}
