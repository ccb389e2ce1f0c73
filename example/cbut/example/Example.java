/*
 * The host's part for the cbut controls: a form holding a ColorButton with a BreakLine under it,
 * printing every colorChanged that the button raises, until the form is closed.
 */
package cbut.example;

import cbut.BreakLine;
import cbut.ColorButton;
import cbut.ColorChangedHandler;
import cbut.ColorEvent;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Point;

public class Example {
	public static void main(String[] args) {
		Form form = new Form();
		form.setText("cbut example");
		form.setClientSize(new Point(200, 60));
		form.setLocation(new Point(100, 400));
		ColorButton button = new ColorButton();
		button.setLocation(new Point(16, 12));
		BreakLine line = new BreakLine();
		line.setSize(168, 8);
		line.setLocation(new Point(16, 40));
		form.add(button);
		form.add(line);
		button.addOnColorChanged(new ColorChangedHandler(new Example(), "colorChanged"));
		form.showDialog(null); // returns when the form is closed
		System.exit(0);
	}
	private void colorChanged(Object source, ColorEvent e) {
		System.out.println("colorChanged: palette " + e.colorNumber + ", colour " + ((ColorButton) source).getColor());
	}
}
