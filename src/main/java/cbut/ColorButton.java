/*
 * Draws its own push button whose face holds a swatch of the current palette colour and a small
 * drop arrow, and clicking it places the MyColorDialog built in the constructor just above the
 * button, kept inside the screen working area, and shows it. The dialog's colorChanged event comes
 * back to dialogColorChanged, which copies the dialog's index and Color, repaints, and raises this
 * control's own colorChanged for its subscribers. The mouseDown flag, set and cleared by the mouse
 * and space-key handlers, picks the raised or pressed look and decides whether a release counts as
 * a click. Painting goes through a backing bitmap that onResize rebuilds.
 */
package cbut;

import com.ms.lang.Delegate;
import com.ms.wfc.app.SystemInformation;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventInfo;
import com.ms.wfc.core.IEvents;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.CreateParams;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.Rectangle;

/**
 * <H1>ColorButton</H1>
 * This custom component is used as a button to access a MyColorDialog panel to
 * pick one of its 256 palette colours.
 * <UL>
 * <LI> A Button with a colored square in it, the square being the currently
 * selected colour. </LI>
 * <LI> When this button is pressed it opens the colour select panel above
 * this button. Using the colour panel the user can change the selected
 * colour. </LI>
 * </UL>
 */

public class ColorButton extends Control
{
	// Construction
	public ColorButton()
	{
		setStyle(4,true);
		suspendLayout();
		try {
			setSize(75,23);		
		} finally {
			resumeLayout(false);
		}
		// the color dialog
		cd = new MyColorDialog();
			cd.setOwner(getForm());
			// The button starts with whatever colour the new dialog reports, which is palette
			// entry 0 until setColorNumber is called.
			color = cd.getColor();
		// event registration
		initEventHandlers();

	} // end constructor
	// Instance Members
	protected boolean mouseDown = false;
	/**
	 * The face is drawn into this image; it is created in onResize, so painting relies on a resize
	 * having happened first.
	 */
	private Bitmap buffer = null;
	/**
	 * A palette index in 0–255 as reported by the dialog's getColorNumber, not a grid position.
	 */
	private int colorNumber = 0;
	private Color color;
	private MyColorDialog cd = null;
	/**
	 * Multicast list of colorChanged subscribers, null while there are none.
	 */
	private ColorChangedHandler colEvent = null;
	// Methods
	protected void onKeyDown(KeyEvent event) {
		// Pressing space only shows the pressed look; the click fires on key release in onKeyUp,
		// and only while mouseDown is still set.
		if (event.keyData == 32) // space
		{
			mouseDown = true;
			invalidate();
			update();
		}
		super.onKeyDown(event);
	}
	/**
	 * Repaint so the focus rectangle drawn in drawButton disappears.
	 */
	protected void onLostFocus(Event e)
	{
		invalidate();
		update();
	}
	protected void onColorChanged(ColorEvent event)
	{
		if (colEvent != null) {
			colEvent.invoke(this, event);
		}
	}
	public Color getColor()
	{
		return color;
	}
	protected void onMouseUp(MouseEvent event) {
		super.onMouseUp(event);
		// Only a release that ends a press still counted as inside the button opens the dialog;
		// onMouseMove clears mouseDown when the pointer leaves.
		if (mouseDown){
			mouseDown = false;
			invalidate();
			update();
			onClick(Event.EMPTY);
		}
	}
	protected CreateParams getCreateParams()
		{
		CreateParams cp = super.getCreateParams();
		cp.className = "BUTTON";
		cp.style |= 0xb; // owner-drawn button
		return cp;
	}
	public final void removeOnColorChanged(ColorChangedHandler handler) {
		colEvent = (ColorChangedHandler) Delegate.remove(colEvent, handler);
	}
	private void initEventHandlers() {
		cd.addOnColorChanged(new ColorChangedHandler(this,"dialogColorChanged"));
	}
	protected void onKeyUp(KeyEvent event) {
		if (event.keyData == 32 && mouseDown) // space
		{
			mouseDown = false;
			invalidate();
			update();
			onClick(Event.EMPTY);
		} 
		super.onKeyUp(event);
	}
	/**
	 * Repaint so drawButton adds the focus rectangle.
	 */
	protected void onGotFocus(Event event)
	{
		invalidate();
		update();
	}
	//
	//  Render the image of the button to the internal backing bitmap
	//
	private void drawButton(Graphics g)
	{
		int state = 0;
		int shift = 0;
		// Pressed state: pass the pressed state to the button drawing and shift every inner shape
		// one pixel down and right so the face looks pushed in.
		if (mouseDown) { state = 512; shift = 1; }
		int w = getWidth();
		int h = getHeight();
		Rectangle rect = getClientRect();
		g.clearRect(rect);
		g.drawButton(rect,state);
		Pen pen = new Pen(Color.BLACK);
		Brush brush = new Brush(color,7);
		g.setPen(pen);
		g.setBrush(brush);
		// The swatch runs from 4 pixels in to 15 short of the right edge, leaving room for the
		// divider and arrow; at the default 75 by 23 it is 56 by 15.
		g.drawRect(4+shift,4+shift,w-4-15+shift,h-8+shift);
		// Three rows, each one pixel shorter at both ends, form a downward arrow; at height 23 ins
		// is 10, so rows 10–12 span x 66–71, 67–70 and 68–69.
		int ins = (h-3)/2;
		for(int i=0;i<3;i++)
			{
			g.drawLine(w-9+shift+i,ins+i+shift,w-4+shift-i,ins+i+shift);
			}
		pen = new Pen(Color.CONTROLDARK);
		g.setPen(pen);
		// Etched divider between swatch and arrow: a dark column with a light column beside it.
		g.drawLine(w-12+shift,4+shift,w-12+shift,h-4+shift);
		pen = new Pen(Color.CONTROLLIGHTLIGHT);
		g.setPen(pen);
		g.drawLine(w-11+shift,4+shift,w-11+shift,h-4+shift);
		// rect is the client area shrunk by 3 on each side, so the focus outline sits inside the
		// button border.
		if (getFocused()) { rect.inflate(-3,-3); g.drawFocusRect(rect); }
		}
	protected void onResize(Event e) {
		// Release the old bitmap before replacing it with one that matches the new client size.
		if (buffer != null)	{
			buffer.dispose();
			buffer = null;
		}
		Point client = getClientSize();
		buffer = new Bitmap(client.x, client.y);
		invalidate();
		update();
		}
	public int getColorNumber()
		{
		return colorNumber;
		}
	public void setColorNumber(int colorNum)
	{
		// Clamp to 0–255, hand the index to the dialog, then read back its Color so color and
		// colorNumber agree; e.g. 300 becomes 255. No colorChanged event is raised here.
		if (colorNum > 255){ colorNumber = 255; }
		else if (colorNum < 0){ colorNumber = 0;} else {colorNumber = colorNum;}
		cd.setColorNumber(colorNumber);
		color = cd.getColor();
		invalidate();
		update();
	}
	protected void onMouseDown(MouseEvent event)
	{
		super.onMouseDown(event);
		mouseDown = true;
		invalidate();
		update();
	}
	protected void onClick(Event event) {
		Rectangle area = getClientRect();
		area = rectToScreen(area);
		// Put the dialog's bottom edge at the button's top, then pull it back inside the working
		// area: left if it would pass the right edge, up if past the bottom, never below 0. E.g. a
		// button at screen y 100 and a dialog 200 high give y -100, clamped to 0.
		Point loc = new Point(area.x,area.y-cd.getHeight());
		area = SystemInformation.getWorkingArea();
		Point size = cd.getSize();
		if (area.width < loc.x + size.x)
			{
			loc.x = area.width - size.x;
			}
		if(area.height < loc.y + size.y)
			{
			loc.y = area.height - size.y;
			}
		loc.x = loc.x < 0 ? 0 : loc.x;
		loc.y = loc.y < 0 ? 0 : loc.y;
		cd.setLocation(loc);
		cd.show();
		super.onClick(event);
	}
	protected void onPaint(PaintEvent e) {
		// The face is redrawn into the buffer on each paint and copied to the screen in one
		// drawImage.
		Graphics bufferGraphics = buffer.getGraphics();
		drawButton(bufferGraphics);
		bufferGraphics.dispose();
		Graphics g = e.graphics;
		g.drawImage(buffer,0,0);
		super.onPaint(e);
	}
	public final void addOnColorChanged(ColorChangedHandler handler) {
		colEvent = (ColorChangedHandler) Delegate.combine(colEvent, handler);
	}
	/**
	 * Runs when the dialog commits a different colour: copy its palette index and Color, repaint,
	 * then forward the index to this control's subscribers.
	 */
	private void dialogColorChanged(Object source, ColorEvent e) {
		colorNumber = cd.getColorNumber();
		color = cd.getColor();
		invalidate();
		update();
		onColorChanged(new ColorEvent(colorNumber));
	}
	protected void onMouseMove(MouseEvent e) {
		Rectangle r = getClientRect();
		// Dragging out of the client area drops the pressed look, so a release there opens
		// nothing; dragging back in with any mouse button held restores it.
		if (!r.contains(e.x, e.y))	{
			if (mouseDown){
				mouseDown = false;
				invalidate();
				update();
			}
		}
		else {
			if (!mouseDown && Control.getMouseButtons() != 0){
				mouseDown = true;
				invalidate();
				update();
			}
		}
	}
	// Beginning of WFC related boilerplate code
	public static class ClassInfo extends Control.ClassInfo
	{
		/**
		 * Describes the colorChanged event, typed by ColorChangedHandler, and getEvents adds it to
		 * the inherited event list.
		 */
		public static EventInfo evt = new EventInfo(ColorButton.class, "colorChanged", ColorChangedHandler.class);
		public void getEvents(IEvents events) {
			super.getEvents(events);
			events.add(evt);
		}
	}
}
