/*
 * Stands in for WFC's com.ms.wfc.ui.LayoutEvent: raised after a size change and before a form is
 * shown, so the control can arrange itself.
 */
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;

public class LayoutEvent extends Event {
}
