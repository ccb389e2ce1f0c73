/*
 * Stands in for WFC's com.ms.wfc.ui.LayoutEventHandler: a delegate binding named methods that take
 * (Object, LayoutEvent).
 */
package com.ms.wfc.ui;

import com.ms.lang.MulticastDelegate;

public final class LayoutEventHandler extends MulticastDelegate {
	public void invoke(Object source, LayoutEvent e) {
		invokeHelperMulticast(new Object[]{source, e});
	}

	public LayoutEventHandler(Object o, String s) {
		super(o, s, "(Ljava/lang/Object;Lcom/ms/wfc/ui/LayoutEvent;)V");
	}
}
