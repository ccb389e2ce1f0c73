/*
 * Shows a popup form with a 16 by 16 grid of swatches covering a 256-entry palette and lets the
 * mouse pick one. Two tables tie grid to palette: colNum maps a grid position to the palette index
 * shown there and gridPosition maps back, so colorNumber holds a grid position while getColorNumber and
 * getColor report the palette index and its Color. The layout handler sizes the cells to the
 * client area and paints the whole grid once into bitmap buffer; paint copies that bitmap and adds the
 * highlight frame, and mouse move redraws only the old and new cells. A click with the tested
 * button commits the hovered swatch and hides the form, while other deactivation reverts to
 * initColor.
 */
package cbut;

import com.ms.lang.Delegate;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Brush;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.ITopLevelWindow;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.LayoutEvent;
import com.ms.wfc.ui.LayoutEventHandler;
import com.ms.wfc.ui.MouseEvent;
import com.ms.wfc.ui.MouseEventHandler;
import com.ms.wfc.ui.PaintEvent;
import com.ms.wfc.ui.Pen;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.Rectangle;
import com.ms.wfc.ui.Screen;

/*
 * A popup panel that shows a 16x16 palette of 256 colours.
 * It is used together with ColorButton to pick a colour.
 */

public class MyColorDialog extends Form {
	/**
	 * The height of each swatch on the pallet
	 */
	private int H = 18;
	/**
	 * Cell width; recomputed together with H from the client size in MyColorDialog_layout.
	 */
	private int W = 17;
	
	private Bitmap buffer;  // inner buffer holding the painted grid
	/**
	 * Grid position (row*16 + column) currently highlighted, not a palette index.
	 */
	private int colorNumber = 0;
	/**
	 * Grid position the dialog was opened with; restored when it closes without a pick and
	 * compared with a pick to decide whether colorChanged fires.
	 */
	private int initColor = 0;
	/**
	 * While false, the next onDeactivate keeps colorNumber instead of reverting it and sets the
	 * flag back to true; a committing click clears it just before hiding.
	 */
	private boolean canClose = true;
	/**
	 * Colour for each palette index, filled in the constructor.
	 */
	Color[] palette;
	short[] colNum;   // convert from grid position to colour index
	short[] gridPosition;   // convert from colour index to grid position
	private ColorChangedHandler colEvent = null;
	Container components = new Container();
	// Methods
	protected void onKeyDown(KeyEvent e)
	{
		super.onKeyDown(e);
		if (e.keyData == 27) // escape
		{
			hide();
		}
	}
	public int getColorNumber()
		{
			// Translate the highlighted grid position into its palette index.
			return colNum[colorNumber];
		}
		public void setColorNumber(int color){
		// Takes a palette index, which must lie in 0–255 to fit gridPosition, and stores its grid
		// position as both current and initial selection.
		colorNumber = gridPosition[color];
		initColor = gridPosition[color];
  		  		invalidate();
  		  		update();
		}
	private void MyColorDialog_mouseDown(Object source, MouseEvent e) {
		// Commit the hovered swatch; colorChanged carries the palette index and fires only when
		// the pick differs from the position the dialog opened with.
		if (e.button == 1048576){
			canClose = false;
			if (colorNumber != initColor)
				{
				initColor =colorNumber;
				onColorChanged(new ColorEvent(colNum[colorNumber]));
				}
			hide();
		}
	}
	protected void onPaint(PaintEvent p) {
		super.onPaint(p);
		Graphics g = p.graphics;
		g.drawImage(buffer,0,0);
		// Split the grid position into row i and column j; e.g. position 37 is row 2, column 5,
		// framed at x 5*W, y 2*H.
		int i = colorNumber / 16;
		int j = colorNumber - i * 16;
		drawFRect(j * W,i * H, colorNumber,g);
	}
	public final void addOnColorChanged(ColorChangedHandler handler) {
		colEvent = (ColorChangedHandler) Delegate.combine(colEvent, handler);
	}
	public MyColorDialog() {
		initForm();
		// colNum[grid position] gives the palette index shown there and gridPosition[palette index]
		// gives its grid position, and the loops fill both as inverses of each other. Grid row 0
		// shows palette 0–15 in order and grid row 15 shows the grey ramp 16–31.
		palette = new Color[256];
		colNum = new short[256];
		gridPosition = new short[256];
		int pos = 0;
		int cubeIndex = 0;
		// 1st line of permanent colour pallet
		for(int i=0; i<16; i++){colNum[i] = (short)pos; gridPosition[pos] = (short)i; pos++;}
		// last line of permanent colour pallet
		// actually grades upward to white
		for(int i=240; i<256; i++){colNum[i] = (short)pos; gridPosition[pos] = (short)i; pos++;}
		// Grid rows 1–7 take the odd 16-entry palette blocks from the top down: row 8-i shows
		// block 2i+1, starting at palette 16*(2i+1). The right half runs up through offsets 8–15
		// and the left half runs back down from 7 to 0, so offsets 7 and 8 meet at the centre;
		// e.g. grid position 16 (row 1, column 0) shows palette 247, and gridPosition[247] is 16.
		for(int i=7; i>0; i--) for(int j=8; j< 16; j++) {
			pos = (8-i)*16+j;
			colNum[pos] =(short)( 16 * (i*2+1)+j);
			gridPosition[16 * (i*2+1)+j] = (short)pos;

			pos = (8-i)*16+j-8;
			colNum[pos] = (short)(16 * (i*2+1)+15-j);
			gridPosition[16 * (i*2+1)+15-j] = (short)pos;
			}
		// Grid rows 8–14 take the even blocks 2, 4 … 14 in the same mirrored order; e.g. row 8
		// shows palette 39 down to 32, then 40 up to 47.
		for(int i=0; i<7; i++) for(int j=8; j< 16; j++) {
			pos = (8+i)*16+j;
			colNum[pos] = (short)(16 * (i*2+2)+j);
			gridPosition[16 * (i*2+2)+j] = (short)(pos);

			pos = (8+i)*16+j-8;
			colNum[pos] = (short)(16 * (i*2+2)+15-j);
			gridPosition[16 * (i*2+2)+15-j] = (short)(pos);
		
		}
		
		// set up color map values
		// the 16 base colours
		palette[0] = new Color(0, 0, 0);
		palette[1] = new Color(192, 0, 0);
		palette[2] = new Color(255, 255, 0);
		palette[3] = new Color(0, 192, 0);
		palette[4] = new Color(0, 192, 192);
		palette[5] = new Color(0, 128, 192);
		palette[6] = new Color(192, 0, 192);
		palette[7] = new Color(198, 198, 198);
		palette[8] = new Color(128, 128, 128);
		palette[9] = new Color(255, 192, 0);
		palette[10] = new Color(192, 128, 0);
		palette[11] = new Color(128, 128, 0);
		palette[12] = new Color(0, 128, 128);
		palette[13] = new Color(0, 0, 192);
		palette[14] = new Color(128, 0, 128);
		palette[15] = new Color(255, 255, 255);


		// Palette 16–31 is a grey ramp in steps of 16, from 0 to 240.
		for(int i=0; i<16; i++)	palette[16+i] = new Color(i*16, i*16, i*16);

		// The other 224 entries, 32–255, form a 7 by 4 by 8 colour cube: index 32 + 32i + 8j + k
		// has red 42.5i, green 36.429k and blue 85j, each reaching 255 at its top step; e.g. index
		// 255 (i 6, j 3, k 7) is 255, 255, 255.
		for(int i=0; i<7; i++) for(int j=0; j< 4; j++) for (int k=0; k<8; k++)	{
			palette[32+cubeIndex] = new Color((int)(42.5*i),(int)(36.429*k),85*j);
			cubeIndex++;
		}
	}
	protected void onColorChanged(ColorEvent event) {
			if (colEvent != null) {
				colEvent.invoke(this, event);
			}
	}
	public Color getColor()
	{
		// Palette Color for the highlighted grid position.
		return palette[colNum[colorNumber]];
	}
	private void paintGrid(Graphics g) {
		int arrayPos;
		for(int i=0; i<16; i++) {
			for(int j=0; j<16; j++) {
				// Cell (i, j) gets the colour of the palette index mapped to grid position i*16 +
				// j, drawn with the brush and given a 3-D border one pixel inside.
				arrayPos = colNum[i*16+j];
				Brush br = new Brush(palette[arrayPos]);
				int x = j * W;
				int y = i * H;
				g.setBrush(br);
				g.drawRect(x,  y,  W,  H);
				g.drawBorder3D(x+1,  y+1,  W-2,  H-2, 10);
			}
		}
	}
	/**
	 * Deactivation always ends with the form hidden; unless a click has just committed, it also
	 * puts the selection back to initColor.
	 */
	protected void onDeactivate(Event e) {
			if (canClose)
			{
				colorNumber = initColor;			
			}
			else
			{
				canClose = true;
			}
			super.onDeactivate(e);
			hide();
	}
	private void initForm() {
		setText("");
		setAutoScaleBaseSize(new Point(5, 13));
		setBorderStyle(3);
		// 272 is 16 cells of 17 pixels; the layout handler derives W and H from this client size.
		setClientSize(new Point(272, 272));
		setControlBox(false);
		setMaximizeBox(false);
		setMinimizeBox(false);
		setShowInTaskbar(false);
		setStartPosition(0);
		addOnMouseDown(new MouseEventHandler(this, "MyColorDialog_mouseDown"));
		addOnMouseMove(new MouseEventHandler(this, "MyColorDialog_mouseMove"));
		addOnLayout(new LayoutEventHandler(this, "MyColorDialog_layout"));
		
	}
	public final void removeOnColorChanged(ColorChangedHandler handler) {
		colEvent = (ColorChangedHandler) Delegate.remove(colEvent, handler);
	}
	public void show(int curColor)
	{
		// Move the form so the whole of it lies inside the screen working area, then select
		// curColor's grid position; an index outside 0–255 falls back to grid position 0.
		Point loc = getLocation();
		Rectangle sRes = Screen.getWorkingArea(new Rectangle());
		Point size = getSize();
		if (sRes.width < this.getLocation().x + size.x)
		{
			loc.x = sRes.width - size.x;
		}
		if(sRes.height < this.getLocation().y + size.y)
		{
			loc.y = sRes.height - size.y;
		}
		loc.x = loc.x < 0 ? 0 : loc.x;
		loc.y = loc.y < 0 ? 0 : loc.y;
		setLocation(loc);
		if (curColor > 255 || curColor < 0)
		{
			colorNumber = 0;
			initColor = 0;
		}
		else
		{
			colorNumber = gridPosition[curColor];
			initColor = gridPosition[curColor];
		}
		super.show();
	}
	public int showDialog(ITopLevelWindow owner, int curColor) 
	{
		// Same placement and selection as show(int), but shown through showDialog; the return
		// value is colorNumber, a grid position rather than a palette index.
		Point loc = getLocation();
		Rectangle sRes = Screen.getWorkingArea(new Rectangle());
		Point size = getSize();
		if (sRes.width < this.getLocation().x + size.x)
		{
			loc.x = sRes.width - size.x;
		}
		if(sRes.height < this.getLocation().y + size.y)
		{
			loc.y = sRes.height - size.y;
		}
		loc.x = loc.x < 0 ? 0 : loc.x;
		loc.y = loc.y < 0 ? 0 : loc.y;
		setLocation(loc);
		if (curColor > 255 || curColor < 0)
		{
			colorNumber = 0;
			initColor = 0;
		}
		else
		{
			colorNumber = gridPosition[curColor];
			initColor = gridPosition[curColor];
		}
		super.showDialog(owner);
		return colorNumber;
	}
	private void drawFRect(int x, int y, int colorN, Graphics g)
	{
		// Highlight frame: three nested rectangles one pixel apart, outlined black, white, black,
		// over the swatch's own colour.
		g.setBrush(new Brush(palette[colNum[colorN]]));
		g.setPen(new Pen(Color.BLACK));
		g.drawRect(x,y,W,H);
		g.setPen(new Pen(Color.WHITE));
		g.drawRect(x+1,y+1,W-2,H-2);
		g.setPen(new Pen(Color.BLACK));
		g.drawRect(x+2,y+2,W-4,H-4);
		
	}
	public void dispose()
	{
		super.dispose();
		components.dispose();
	}
	private void MyColorDialog_mouseMove(Object source, MouseEvent e) {
		// Integer division turns the pointer position into a cell; e.g. x 40 with W 17 is column
		// 2.
		int x = e.x / W;
		int y = e.y / H;
		int oldColor = colorNumber;
		Graphics g;
		g = this.createGraphics();
		
		// Only when the pointer reaches a different cell: frame the new cell, then redraw the old
		// cell's plain border and refill its centre with its own colour, rather than repainting
		// the whole grid.
		if (y*16+x !=colorNumber)  {
			int i = colorNumber/16;
			int j = colorNumber-i*16;
			colorNumber = y*16+x;
			drawFRect(x*W, y*H, colorNumber,g);
			// restore the previously highlighted swatch
			g.setPen(new Pen(Color.CONTROL));
			g.drawRect(j*W,i*H,W,H);
			g.drawBorder3D(j*W+1,i*H+1,W-2,H-2,10);

			g.setBrush(new Brush(palette[colNum[oldColor]]));
			g.setPen(new Pen(palette[colNum[oldColor]]));
			g.drawRect(j*W+3,i*H+3,W-6,H-6);
			
		}
		g.dispose();
	}

	private void MyColorDialog_layout(Object source, LayoutEvent e) {
		Point p = getClientSize();
		// Cell size is the client size divided by 16, and the form is resized to 16 cells plus 6
		// pixels each way; e.g. a 272-pixel client gives cells of 17.
		W = p.x / 16;
		H = p.y /16;
		this.setSize(16 * W+6,16 * H+6);
		p = this.getClientSize();
		// Release the old backing bitmap, rebuild it at the new client size and paint the full grid
		// into it once; onPaint then copies it and adds only the highlight.
		if (buffer != null) { buffer.dispose(); }
		buffer = new Bitmap(p.x, p.y);
		Graphics g = buffer.getGraphics();
		g.setBrush(new Brush(Color.CONTROL));
		g.setPen(new Pen(Color.CONTROL));
		g.fill(0,0,p.x,p.y);
		paintGrid(g);
		g.dispose();
	}
}
