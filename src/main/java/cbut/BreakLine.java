/*
 * Draws an etched horizontal line across the full width, a dark line with a light line just under
 * it, centred vertically; the control takes no tab stop and repaints on every resize.
 */
package cbut;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.IEvents;
import com.ms.wfc.core.IProperties;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.Pen;

/*
 * A control that draws an etched horizontal break line.
 */

public class BreakLine extends Control
{
	public BreakLine()
		{
		suspendLayout();
		try {
			setSize(75,8);
		} finally {
			resumeLayout(false);
		}
		setTabStop(false);
		} 
	protected void onResize(Event event) {
		invalidate();
		update();
	}
	protected void onPaint(PaintEvent e) {
		int w = getWidth();
		// yp sets the dark line one pixel above the middle so the pair straddles it; at the
		// default height of 8, yp is 3 and the lines fall on rows 3 and 4.
		int yp = getHeight()/2 - 1;
		Graphics g = e.graphics;
		Pen pen = new Pen(Color.CONTROLDARK);
		g.setPen(pen);
		g.drawLine(0,yp,w,yp);
		pen = new Pen(Color.CONTROLLIGHTLIGHT);
		g.setPen(pen);
		g.drawLine(0,yp+1,w,yp+1);
		super.onPaint(e);
	}
	// Beginning of WFC related boilerplate code
	public static class ClassInfo extends Control.ClassInfo
	{
		public void getEvents(IEvents events) {
			super.getEvents(events);
		}
		public void getProperties(IProperties props) {
			super.getProperties(props);
		}
	}
	}
