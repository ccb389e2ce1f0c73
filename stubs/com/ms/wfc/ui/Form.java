/*
 * Stands in for WFC's com.ms.wfc.ui.Form on Swing: a JDialog whose content pane is the form's
 * client area; with the control box turned off it has no caption, only a raised 3-pixel frame.
 * Its size is the client size plus that frame (and any window decorations).
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.BorderFactory;
import javax.swing.JDialog;

public class Form extends Control implements ITopLevelWindow {
	final JDialog win = new JDialog();
	private boolean hideOnRelease = false;

	public Form() {
		win.setContentPane(peer);
		// Key events go to the window itself while no control in it has focus.
		peer.setFocusable(false);
		win.addKeyListener(keys);
		win.addWindowListener(new WindowAdapter() {
			public void windowDeactivated(WindowEvent e) {
				onDeactivate(Event.EMPTY);
			}
		});
		peer.addMouseListener(new MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent e) {
				if (hideOnRelease) hide();
			}
		});
	}
	java.awt.Component top() {
		return win;
	}
	private Point frame() {
		Insets w = win.getInsets(), r = win.getRootPane().getInsets();
		return new Point(w.left + w.right + r.left + r.right, w.top + w.bottom + r.top + r.bottom);
	}
	public Point getSize() {
		Point c = getClientSize(), f = frame();
		return new Point(c.x + f.x, c.y + f.y);
	}
	public void setSize(int width, int height) {
		Point f = frame();
		super.setSize(width - f.x, height - f.y);
		win.setSize(width, height);
	}
	public void setClientSize(Point p) {
		Point f = frame();
		setSize(p.x + f.x, p.y + f.y);
	}
	public void setText(String text) {
		win.setTitle(text);
	}
	public void setControlBox(boolean value) {
		win.setUndecorated(!value);
		win.getRootPane().setBorder(value ? null : BorderFactory.createCompoundBorder(
			BorderFactory.createRaisedBevelBorder(), BorderFactory.createLineBorder(Color.CONTROL)));
	}
	// A JDialog has no counterpart of these settings: the stand-in takes and drops them.
	public void setOwner(Form owner) {
	}
	public void setAutoScaleBaseSize(Point size) {
	}
	public void setBorderStyle(int style) {
	}
	public void setMaximizeBox(boolean value) {
	}
	public void setMinimizeBox(boolean value) {
	}
	public void setShowInTaskbar(boolean value) {
	}
	public void setStartPosition(int position) {
	}
	// The layout event runs before every show, so the form is arranged before it paints.
	public void show() {
		if (!win.isDisplayable()) win.addNotify(); // the window's insets are known from here on
		performLayout();
		Point s = getSize();
		win.setSize(s.x, s.y);
		super.show();
	}
	// A form hidden by a press in it hides at the release: AWT on X11 sends later mouse input to
	// the window pressed in until that window sees the release.
	public void hide() {
		java.awt.AWTEvent e = EventQueue.getCurrentEvent();
		hideOnRelease = e != null && e.getID() == java.awt.event.MouseEvent.MOUSE_PRESSED && e.getSource() == peer;
		if (!hideOnRelease) super.hide();
	}
	// Shows the form and returns once it is hidden; other windows still take input meanwhile.
	public void showDialog(ITopLevelWindow owner) {
		SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		ComponentAdapter hidden = new ComponentAdapter() {
			public void componentHidden(ComponentEvent e) {
				loop.exit();
			}
		};
		win.addComponentListener(hidden);
		show();
		if (win.isVisible()) loop.enter();
		win.removeComponentListener(hidden);
	}
	public Graphics createGraphics() {
		return new Graphics(peer.getGraphics());
	}
	protected void onDeactivate(Event e) {
	}
	public void dispose() {
		win.dispose();
	}
}
