/*
 * ColorButton's face on a shown form: swatch, divider and arrow on a raised button, the pushed
 * look while the left button is held down in it, the focus rectangle, and its ClassInfo event.
 */
package cbut;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ms.wfc.core.EventInfo;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ColorButtonFaceTest extends GuiTest {
	private static final Color RED = new Color(192, 0, 0);

	// Checks the face drawn shift pixels down and right of the raised one.
	private static void assertFace(ColorButton b, int shift) {
		assertEquals(shift == 0 ? Color.CONTROLLIGHTLIGHT : Color.BLACK, pixel(at(b, 0, 0)));
		// the swatch from 4, 4 (56 by 15 when raised): black outline, palette colour inside
		assertEquals(Color.BLACK, pixel(at(b, 4 + shift, 10)));
		assertEquals(RED, pixel(at(b, 5 + shift, 5 + shift)));
		assertEquals(shift == 0 ? Color.BLACK : RED, pixel(at(b, 59, 10)));
		// the etched divider, then the arrow's rows 10 to 12 over x 66-71, 67-70 and 68-69
		assertEquals(Color.CONTROLDARK, pixel(at(b, 63 + shift, 10 + shift)));
		assertEquals(Color.CONTROLLIGHTLIGHT, pixel(at(b, 64 + shift, 10 + shift)));
		for (int row = 0; row < 3; row++) {
			assertEquals(Color.CONTROL, pixel(at(b, 65 + row + shift, 10 + row + shift)));
			assertEquals(Color.BLACK, pixel(at(b, 66 + row + shift, 10 + row + shift)));
		}
	}
	// Whether the row 3 pixels inside the border show the dotted focus outline.
	private static boolean focusRect(ColorButton b) {
		return pixel(at(b, 10, 3)).equals(Color.BLACK) || pixel(at(b, 11, 3)).equals(Color.BLACK);
	}
	@Test
	void drawsRaisedPushedAndFocusedFace() {
		ColorButton button = new ColorButton(), other = new ColorButton();
		button.setColorNumber(1);
		other.setLocation(new Point(100, 0));
		show(100, 100, button, other);
		assertFace(button, 0);
		assertEquals(true, focusRect(button));
		assertEquals(false, focusRect(other));
		press(at(button, 30, 10), 1);
		assertFace(button, 1);
		move(at(button, 30, 40)); // released outside, so no palette opens
		release();
		key(KeyEvent.VK_TAB);
		assertEquals(false, focusRect(button));
		assertEquals(true, focusRect(other));
	}
	@Test
	void classInfoAddsColorChangedEvent() {
		List<EventInfo> added = new ArrayList<>();
		new ColorButton.ClassInfo().getEvents(added::add);
		assertEquals(1, added.size());
		assertSame(ColorButton.ClassInfo.evt, added.get(0));
	}
}
