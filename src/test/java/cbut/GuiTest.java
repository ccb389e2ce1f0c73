/*
 * Shared part of the GUI tests: shows controls on a form on the display (Xvfb when there is no
 * screen), sends mouse and key input through java.awt.Robot and reads the screen back.
 */
package cbut;

import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.Rectangle;
import java.awt.AWTException;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;

abstract class GuiTest {
	static final Robot robot = robot();

	private static Robot robot() {
		try {
			return new Robot();
		} catch (AWTException e) {
			throw new IllegalStateException(e);
		}
	}
	// Shows the controls on a 200 by 60 form at screen x, y, in the order given.
	static Form show(int x, int y, Control... controls) {
		Form form = new Form();
		form.setClientSize(new Point(200, 60));
		form.setLocation(new Point(x, y));
		for (Control c : controls) form.add(c);
		form.show();
		settle();
		return form;
	}
	// Runs r on the event thread, where the controls' own handlers run, then lets it paint.
	static void onEdt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		settle();
	}
	static void settle() {
		robot.waitForIdle();
		robot.delay(150);
		robot.waitForIdle();
	}
	// The screen point at x, y in the control's client area.
	static java.awt.Point at(Control c, int x, int y) {
		Rectangle r = c.rectToScreen(c.getClientRect());
		return new java.awt.Point(r.x + x, r.y + y);
	}
	static void move(java.awt.Point p) {
		robot.mouseMove(p.x, p.y);
		settle();
	}
	static void press(java.awt.Point p, int button) {
		move(p);
		robot.mousePress(InputEvent.getMaskForButton(button));
		settle();
	}
	static void release() {
		robot.mouseRelease(InputEvent.getMaskForButton(1));
		settle();
	}
	static void click(java.awt.Point p, int button) {
		press(p, button);
		robot.mouseRelease(InputEvent.getMaskForButton(button));
		settle();
	}
	static void key(int code) {
		robot.keyPress(code);
		robot.keyRelease(code);
		settle();
	}
	static java.awt.Color pixel(java.awt.Point p) {
		return robot.getPixelColor(p.x, p.y);
	}
	// The shown 278 by 278 palette window, or null.
	static Window palette() {
		for (Window w : Window.getWindows())
			if (w.isShowing() && w.getWidth() == 278 && w.getHeight() == 278) return w;
		return null;
	}
	// The screen point in the middle of the palette's cell at grid row, column.
	static java.awt.Point cell(int row, int column, int x, int y) {
		java.awt.Point p = palette().getLocationOnScreen();
		return new java.awt.Point(p.x + 3 + column * 17 + x, p.y + 3 + row * 17 + y);
	}
	@AfterEach
	void closeAll() {
		for (Window w : Window.getWindows()) w.dispose();
		settle();
	}
}
