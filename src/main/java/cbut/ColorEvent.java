/*
 * Carries a palette colour index to colorChanged subscribers.
 */
package cbut;

public class ColorEvent {
	public int colorNumber;
	public ColorEvent(int color) {
		colorNumber = color;
	}

}
