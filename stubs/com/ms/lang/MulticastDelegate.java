/*
 * Stands in for WFC's com.ms.lang.MulticastDelegate: binds the named method of the target's class,
 * private ones included, with the parameter types read from a JVM descriptor, and calls every
 * method combined into it in order.
 */
package com.ms.lang;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public abstract class MulticastDelegate extends Delegate {
	protected MulticastDelegate(Object target, String methodName, String descriptor) {
		Class<?>[] types = MethodType.fromMethodDescriptorString(descriptor, getClass().getClassLoader()).parameterArray();
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod(methodName, types);
				m.setAccessible(true);
				calls.add(List.of(target, m));
				return;
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException(methodName + descriptor + " not found in " + target.getClass());
	}
	protected final void invokeHelperMulticast(Object[] args) {
		for (List<Object> call : calls) {
			try {
				((Method) call.get(1)).invoke(call.get(0), args);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
				throw new IllegalStateException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
