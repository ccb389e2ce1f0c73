/*
 * Multicast delegate binding named methods that take (Object, ColorEvent); invoke passes source
 * and event to each bound method.
 */
package cbut;

import com.ms.lang.MulticastDelegate;

public final class ColorChangedHandler extends com.ms.lang.MulticastDelegate {
    public void invoke(java.lang.Object source, cbut.ColorEvent e) {
        invokeHelperMulticast(new java.lang.Object[]{source, e});
    }

    public ColorChangedHandler(java.lang.Object o, java.lang.String s) {
        super(o, s, "(Ljava/lang/Object;Lcbut/ColorEvent;)V");
    }
}
