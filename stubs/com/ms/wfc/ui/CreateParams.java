/*
 * Stands in for WFC's com.ms.wfc.ui.CreateParams: the native window class and style a control asks
 * for; the stand-in's Swing controls have no native window, so nothing reads them.
 */
package com.ms.wfc.ui;

public class CreateParams {
	public String className;
	public int style;
}
