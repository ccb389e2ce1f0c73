/*
 * BreakLine on a shown form: the etched line across the full width, drawn again after a resize,
 * and no tab stop.
 */
package cbut;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Point;
import java.awt.event.KeyEvent;
import org.junit.jupiter.api.Test;

class BreakLineTest extends GuiTest {
	/**
	 * Checks three columns (the first, the middle and the last) and four rows at each: the dark
	 * row, the light row under it, and plain CONTROL just above and just below, so a line one
	 * pixel too short, too long or off by a row fails.
	 */
	private static void assertLine(BreakLine line, int width, int dark) {
		for (int x : new int[] {0, width / 2, width - 1}) {
			assertEquals(Color.CONTROL, pixel(at(line, x, dark - 1)));
			assertEquals(Color.CONTROLDARK, pixel(at(line, x, dark)));
			assertEquals(Color.CONTROLLIGHTLIGHT, pixel(at(line, x, dark + 1)));
			assertEquals(Color.CONTROL, pixel(at(line, x, dark + 2)));
		}
	}
	@Test
	void drawsEtchedLineAcrossWidthAgainAfterResize() {
		BreakLine line = new BreakLine();
		line.setLocation(new Point(10, 10));
		show(100, 100, line);
		// With its default size the line is 75 pixels wide and its dark row is 3.
		assertLine(line, 75, 3);
		// The new size goes in on the event thread with no explicit invalidate, so the check shows
		// that a resize alone makes it draw again; at height 20 the dark row moves to 9.
		onEdt(() -> line.setSize(150, 20));
		assertLine(line, 150, 9);
	}
	@Test
	void takesNoTabStop() {
		ColorButton button = new ColorButton();
		BreakLine line = new BreakLine();
		line.setLocation(new Point(0, 30));
		// The button is added first and is the only control that can take focus, so it has focus
		// once the form shows.
		show(100, 100, button, line);
		assertTrue(button.getFocused());
		// Tab has no other stop to go to, so focus must stay on the button rather than move to the
		// line.
		key(KeyEvent.VK_TAB);
		assertFalse(line.getFocused());
		assertTrue(button.getFocused());
	}
}
