/*
 * Stands in for WFC's com.ms.wfc.ui.MouseEventHandler: a delegate binding named methods that take
 * (Object, MouseEvent).
 */
package com.ms.wfc.ui;

import com.ms.lang.MulticastDelegate;

public final class MouseEventHandler extends MulticastDelegate {
	public void invoke(Object source, MouseEvent e) {
		invokeHelperMulticast(new Object[]{source, e});
	}

	public MouseEventHandler(Object o, String s) {
		super(o, s, "(Ljava/lang/Object;Lcom/ms/wfc/ui/MouseEvent;)V");
	}
}
