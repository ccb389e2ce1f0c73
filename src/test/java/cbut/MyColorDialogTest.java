/*
 * MyColorDialog on its own: the palette and its grid tables, placement and selection by show(int),
 * and the modal showDialog that returns the grid position picked.
 */
package cbut;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Point;
import java.util.concurrent.FutureTask;
import org.junit.jupiter.api.Test;

class MyColorDialogTest extends GuiTest {
	@Test
	void mapsGridAndPaletteBothWays() {
		MyColorDialog d = new MyColorDialog();
		// For every palette number, gridPosition and colNum map to each other, and setColorNumber
		// and getColorNumber round-trip.
		for (int i = 0; i < 256; i++) {
			assertEquals(i, d.colNum[d.gridPosition[i]]);
			d.setColorNumber(i);
			assertEquals(i, d.getColorNumber());
		}
		// The grid has 16 cells per row, so position 16 is row 1, column 0, which holds palette
		// 247. Position 240 holds 16, so the two tables are not the identity mapping.
		assertEquals(247, d.colNum[16]);
		assertEquals(16, d.colNum[240]);
		// Each entry is {palette number, red, green, blue}.
		int[][] colours = {{0, 0, 0, 0}, {15, 255, 255, 255}, {17, 16, 16, 16}, {31, 240, 240, 240},
			{32, 0, 0, 0}, {33, 0, 36, 0}, {40, 0, 0, 85}, {64, 42, 0, 0}, {247, 255, 255, 170}, {255, 255, 255, 255}};
		for (int[] c : colours) {
			d.setColorNumber(c[0]);
			assertEquals(new Color(c[1], c[2], c[3]), d.getColor());
		}
	}
	@Test
	void showPullsInsideScreenAndSelects() {
		MyColorDialog d = new MyColorDialog();
		d.setLocation(new Point(900, 700));
		onEdt(() -> d.show(247));
		// Placed at 900, 700, the palette would run past the 1024 by 768 screen, so it is pulled
		// back until it ends at both edges.
		assertEquals(new java.awt.Point(1024 - 278, 768 - 278), palette().getLocationOnScreen());
		assertEquals(new Point(278, 278), d.getSize());
		assertEquals(Color.WHITE, pixel(cell(1, 0, 1, 1)));
		assertEquals(247, d.getColorNumber());
		// A number out of range passed to show selects 0.
		onEdt(() -> d.show(300));
		assertEquals(0, d.getColorNumber());
	}
	@Test
	void showDialogReturnsGridPositionOnceHidden() throws Exception {
		MyColorDialog d = new MyColorDialog();
		// showDialog blocks until the palette hides, so it runs on a thread of its own while this
		// thread drives the mouse.
		FutureTask<Integer> modal = new FutureTask<>(() -> d.showDialog(null, 247));
		new Thread(modal).start();
		for (int i = 0; i < 20 && palette() == null; i++) settle();
		assertEquals(false, modal.isDone());
		// Hovering over a cell does not end the dialog; only the click does.
		move(cell(2, 5, 8, 8));
		assertEquals(false, modal.isDone());
		click(cell(2, 5, 8, 8), 1);
		// The result is the grid position, row 2 × 16 + column 5 = 37, not the palette number.
		assertEquals(37, (int) modal.get());
		assertEquals(d.colNum[37], d.getColorNumber());
	}
}
