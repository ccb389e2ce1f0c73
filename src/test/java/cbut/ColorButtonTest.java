/*
 * ColorButton with its palette on a shown form: opening by mouse and Space and where the palette
 * goes, picking a swatch and the colorChanged it raises, cancelling, and setColorNumber.
 */
package cbut;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ms.wfc.ui.Color;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ColorButtonTest extends GuiTest {
	private static final Color CREAM = new Color(255, 255, 170); // palette 247, grid row 1 column 0
	// "handler palette" for every colorChanged that first and second receive
	private final List<String> events = new ArrayList<>();

	/**
	 * Compares the top-left corner of the palette window on screen.
	 */
	private static void assertPaletteAt(int x, int y) {
		assertEquals(new java.awt.Point(x, y), palette().getLocationOnScreen());
	}
	/**
	 * The top-left pixel of the face is white when the button is raised and black when it is
	 * pushed.
	 */
	private static boolean pushed(ColorButton b) {
		return pixel(at(b, 0, 0)).equals(Color.BLACK);
	}
	// Whether the cell at grid row, column shows the black, white, black frame.
	private static boolean framed(int row, int column) {
		// Offsets 0, 1 and 2 from the cell's corner test the three outer rings of the selection
		// frame; a plain cell has its sunken border there instead.
		return pixel(cell(row, column, 0, 0)).equals(Color.BLACK)
			&& pixel(cell(row, column, 1, 1)).equals(Color.WHITE)
			&& pixel(cell(row, column, 2, 2)).equals(Color.BLACK);
	}
	/**
	 * The two recorders add to one list, so the list shows the order in which handlers were called
	 * as well as the palette numbers they got.
	 */
	private void first(Object source, ColorEvent e) {
		events.add("first " + e.colorNumber);
	}
	private void second(Object source, ColorEvent e) {
		events.add("second " + e.colorNumber);
	}
	/**
	 * First is added before second, so an event must reach first before it reaches second.
	 */
	private ColorButton showButton(int x, int y) {
		ColorButton button = new ColorButton();
		button.addOnColorChanged(new ColorChangedHandler(this, "first"));
		button.addOnColorChanged(new ColorChangedHandler(this, "second"));
		show(x, y, button);
		return button;
	}
	@Test
	void opensAbovePulledInsideScreenByClickOrSpace() {
		ColorButton button = showButton(100, 400);
		// Pressing, dragging out and back in shows the button drawn pushed only while the pointer
		// is over it; releasing outside opens no palette.
		press(at(button, 30, 10), 1);
		move(at(button, 30, 40));
		assertEquals(false, pushed(button));
		move(at(button, 40, 10));
		assertEquals(true, pushed(button));
		move(at(button, 30, 40));
		release();
		assertNull(palette());
		click(at(button, 30, 10), 1);
		java.awt.Point b = at(button, 0, 0);
		// The 278-pixel palette opens left-aligned with the button and just above it, so its top
		// is the button's top minus 278.
		assertPaletteAt(b.x, b.y - 278);
		key(KeyEvent.VK_ESCAPE);
		// At form y 50 there is no room above the button, so the palette is pulled down to the top
		// of the screen; Space opens it because the new button has focus.
		button = showButton(100, 50);
		key(KeyEvent.VK_SPACE);
		assertPaletteAt(at(button, 0, 0).x, 0);
		key(KeyEvent.VK_ESCAPE);
		button = showButton(900, 400);
		click(at(button, 30, 10), 1);
		// At x 900 the palette would pass the right edge of the 1024-wide screen, so it is pulled
		// left until it ends there.
		assertPaletteAt(1024 - 278, at(button, 0, 0).y - 278);
	}
	@Test
	void pickFramesCommitsAndTellsHandlersInOrder() {
		ColorButton button = showButton(100, 400);
		click(at(button, 30, 10), 1);
		// A new button holds palette number 0, which is in the cell at row 0, column 0, so that
		// cell is framed when the palette opens.
		assertEquals(true, framed(0, 0));
		move(cell(2, 5, 8, 8));
		move(cell(1, 0, 8, 8));
		assertEquals(true, framed(1, 0));
		assertEquals(CREAM, pixel(cell(1, 0, 8, 8)));
		// the cell framed before gets its plain sunken border and its colour back
		assertEquals(Color.CONTROL, pixel(cell(2, 5, 0, 0)));
		assertEquals(Color.CONTROLDARK, pixel(cell(2, 5, 1, 1)));
		assertEquals(pixel(cell(2, 5, 8, 8)), pixel(cell(2, 5, 3, 3)));
		// A right-button click on a cell neither closes the palette nor picks a colour.
		click(cell(1, 0, 8, 8), 3);
		assertNotNull(palette());
		assertEquals(List.of(), events);
		// A left click picks the cell: the palette closes, and both handlers get 247 in the order
		// they were added.
		click(cell(1, 0, 8, 8), 1);
		assertNull(palette());
		assertEquals(List.of("first 247", "second 247"), events);
		assertEquals(247, button.getColorNumber());
		assertEquals(CREAM, button.getColor());
		assertEquals(CREAM, pixel(at(button, 30, 10)));
		// A fresh handler for the same target and method removes the one added earlier.
		button.removeOnColorChanged(new ColorChangedHandler(this, "first"));
		click(at(button, 30, 10), 1);
		assertEquals(true, framed(1, 0));
		// Picking the swatch that is already current raises no event, as the final list shows.
		click(cell(1, 0, 8, 8), 1); // the swatch it opened with
		assertNull(palette());
		click(at(button, 30, 10), 1);
		// The cell at row 0, column 1 holds palette number 1, so only the remaining handler
		// reports it.
		click(cell(0, 1, 8, 8), 1);
		assertEquals(List.of("first 247", "second 247", "second 1"), events);
	}
	@Test
	void escapeOrClickElsewhereCancels() {
		ColorButton button = showButton(100, 400);
		// A colour set in code raises no event, which the empty list at the end confirms.
		onEdt(() -> button.setColorNumber(247));
		click(at(button, 30, 10), 1);
		move(cell(2, 5, 8, 8));
		// Escape cancels the palette, and hovering over a cell commits nothing, so the palette
		// reopens with 247's cell framed.
		key(KeyEvent.VK_ESCAPE);
		assertNull(palette());
		click(at(button, 30, 10), 1);
		assertEquals(true, framed(1, 0));
		move(cell(2, 5, 8, 8));
		// A click elsewhere on the form also cancels, and the hovered cell is not framed the next
		// time.
		click(at(button, 150, 40), 1); // on the form beside the button
		assertNull(palette());
		click(at(button, 30, 10), 1);
		assertEquals(true, framed(1, 0));
		assertEquals(false, framed(2, 5));
		assertEquals(List.of(), events);
		assertEquals(247, button.getColorNumber());
	}
	@Test
	void setColorNumberClampsWithoutEvent() {
		ColorButton button = showButton(100, 400);
		// Numbers above 255 are clamped to 255, which is white; -5 is clamped to 0, which is
		// black; neither raises an event.
		onEdt(() -> button.setColorNumber(300));
		assertEquals(255, button.getColorNumber());
		assertEquals(Color.WHITE, button.getColor());
		assertEquals(Color.WHITE, pixel(at(button, 30, 10)));
		onEdt(() -> button.setColorNumber(-5));
		assertEquals(0, button.getColorNumber());
		assertEquals(Color.BLACK, pixel(at(button, 30, 10)));
		assertEquals(List.of(), events);
	}
}
