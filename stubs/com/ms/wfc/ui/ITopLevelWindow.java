/*
 * Stands in for WFC's com.ms.wfc.ui.ITopLevelWindow: a window that can own a dialog.
 */
package com.ms.wfc.ui;

public interface ITopLevelWindow {
}
