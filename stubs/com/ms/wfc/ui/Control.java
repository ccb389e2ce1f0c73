/*
 * Stands in for WFC's com.ms.wfc.ui.Control on Swing: a JPanel shows the control, paints it through
 * onPaint and hands mouse, key, focus and size changes on to the on... methods.
 */
package com.ms.wfc.ui;

import com.ms.lang.Delegate;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.IEvents;
import com.ms.wfc.core.IProperties;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import javax.swing.JPanel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

public class Control {
	// WFC's flags for AWT's buttons 1 (left), 2 (middle) and 3 (right)
	private static final int[] BUTTONS = {0, 0x100000, 0x400000, 0x200000};
	private static int buttonsHeld = 0;
	final JPanel peer = new JPanel(null) {
		protected void paintComponent(java.awt.Graphics g) {
			super.paintComponent(g);
			onPaint(new PaintEvent(new Graphics(g)));
		}
	};
	final KeyAdapter keys = new KeyAdapter() {
		public void keyPressed(java.awt.event.KeyEvent e) {
			onKeyDown(key(e));
		}
		public void keyReleased(java.awt.event.KeyEvent e) {
			onKeyUp(key(e));
		}
	};
	private Control parent = null;
	private int layoutSuspended = 0;
	private MouseEventHandler mouseDown = null, mouseMove = null;
	private LayoutEventHandler layout = null;

	public Control() {
		peer.setBackground(Color.CONTROL);
		peer.setFocusable(true);
		MouseAdapter m = new MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent e) {
				peer.requestFocusInWindow();
				onMouseDown(mouse(e));
			}
			public void mouseReleased(java.awt.event.MouseEvent e) {
				onMouseUp(mouse(e));
			}
			public void mouseMoved(java.awt.event.MouseEvent e) {
				onMouseMove(mouse(e));
			}
			public void mouseDragged(java.awt.event.MouseEvent e) {
				onMouseMove(mouse(e));
			}
		};
		peer.addMouseListener(m);
		peer.addMouseMotionListener(m);
		peer.addKeyListener(keys);
		peer.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				onGotFocus(Event.EMPTY);
			}
			public void focusLost(FocusEvent e) {
				onLostFocus(Event.EMPTY);
			}
		});
	}
	private static MouseEvent mouse(java.awt.event.MouseEvent e) {
		buttonsHeld = 0;
		for (int i = 1; i < BUTTONS.length; i++)
			if ((e.getModifiersEx() & InputEvent.getMaskForButton(i)) != 0) buttonsHeld |= BUTTONS[i];
		// a press or release names the button that changed, a move the buttons held
		int changed = e.getButton() < BUTTONS.length ? BUTTONS[e.getButton()] : 0;
		return new MouseEvent(changed != 0 ? changed : buttonsHeld, e.getX(), e.getY());
	}
	private static KeyEvent key(java.awt.event.KeyEvent e) {
		return new KeyEvent(e.getKeyCode() | (e.isShiftDown() ? 0x10000 : 0) | (e.isControlDown() ? 0x20000 : 0) | (e.isAltDown() ? 0x40000 : 0));
	}
	// The buttons held at the last mouse event that a control received.
	public static int getMouseButtons() {
		return buttonsHeld;
	}
	java.awt.Component top() {
		return peer;
	}
	public void add(Control c) {
		peer.add(c.peer);
		c.parent = this;
	}
	public Form getForm() {
		Control c = parent;
		while (c != null && !(c instanceof Form)) c = c.parent;
		return (Form) c;
	}
	// The stand-in draws every control itself, so no style changes anything.
	public void setStyle(int flag, boolean value) {
	}
	protected CreateParams getCreateParams() {
		return new CreateParams();
	}
	public void setTabStop(boolean value) {
		peer.setFocusable(value);
	}
	public boolean getFocused() {
		return peer.isFocusOwner();
	}
	public Point getClientSize() {
		return new Point(peer.getWidth(), peer.getHeight());
	}
	public Rectangle getClientRect() {
		return new Rectangle(0, 0, peer.getWidth(), peer.getHeight());
	}
	public Point getSize() {
		return getClientSize();
	}
	public int getWidth() {
		return getSize().x;
	}
	public int getHeight() {
		return getSize().y;
	}
	// A change of size runs onResize, then the layout event.
	public void setSize(int width, int height) {
		if (width == peer.getWidth() && height == peer.getHeight()) return;
		peer.setSize(width, height);
		onResize(Event.EMPTY);
		performLayout();
	}
	public Point getLocation() {
		return new Point(top().getX(), top().getY());
	}
	public void setLocation(Point p) {
		top().setLocation(p.x, p.y);
	}
	public Rectangle rectToScreen(Rectangle r) {
		java.awt.Point p = new java.awt.Point(r.x, r.y);
		SwingUtilities.convertPointToScreen(p, peer);
		return new Rectangle(p.x, p.y, r.width, r.height);
	}
	public void show() {
		top().setVisible(true);
	}
	public void hide() {
		top().setVisible(false);
	}
	// invalidate marks the control for painting; update paints what is marked at once.
	public void invalidate() {
		peer.repaint();
	}
	public void update() {
		RepaintManager.currentManager(peer).paintDirtyRegions();
	}
	public void suspendLayout() {
		layoutSuspended++;
	}
	public void resumeLayout(boolean performLayout) {
		layoutSuspended--;
		if (performLayout) performLayout();
	}
	void performLayout() {
		if (layoutSuspended == 0 && layout != null) layout.invoke(this, new LayoutEvent());
	}
	public void addOnLayout(LayoutEventHandler handler) {
		layout = (LayoutEventHandler) Delegate.combine(layout, handler);
	}
	public void addOnMouseDown(MouseEventHandler handler) {
		mouseDown = (MouseEventHandler) Delegate.combine(mouseDown, handler);
	}
	public void addOnMouseMove(MouseEventHandler handler) {
		mouseMove = (MouseEventHandler) Delegate.combine(mouseMove, handler);
	}
	protected void onMouseDown(MouseEvent e) {
		if (mouseDown != null) mouseDown.invoke(this, e);
	}
	protected void onMouseMove(MouseEvent e) {
		if (mouseMove != null) mouseMove.invoke(this, e);
	}
	protected void onMouseUp(MouseEvent e) {
	}
	protected void onKeyDown(KeyEvent e) {
	}
	protected void onKeyUp(KeyEvent e) {
	}
	protected void onGotFocus(Event e) {
	}
	protected void onLostFocus(Event e) {
	}
	protected void onResize(Event e) {
	}
	protected void onPaint(PaintEvent e) {
	}
	/**
	 * WFC raises onClick when a control is clicked, but nothing in this stub calls it, so an
	 * override of it never runs here.
	 */
	protected void onClick(Event e) {
	}

	/**
	 * WFC's Control.ClassInfo supplies the control's own events to a designer; this stub supplies
	 * none, so a subclass's getEvents lists only the events it adds itself.
	 */
	public static class ClassInfo {
		public void getEvents(IEvents events) {
		}
		public void getProperties(IProperties props) {
		}
	}
}
