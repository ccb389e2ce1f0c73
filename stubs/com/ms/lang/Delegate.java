/*
 * Stands in for WFC's com.ms.lang.Delegate: a list of bound methods, combined and removed as a
 * whole; a combination is a copy of the first delegate, so it keeps that delegate's class.
 */
package com.ms.lang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Delegate implements Cloneable {
	List<List<Object>> calls = new ArrayList<>(); // each call is {target, Method}

	public static Delegate combine(Delegate a, Delegate b) {
		if (a == null || b == null) return a == null ? b : a;
		Delegate d = a.copy();
		d.calls.addAll(b.calls);
		return d;
	}
	public static Delegate remove(Delegate a, Delegate b) {
		if (a == null || b == null) return a;
		Delegate d = a.copy();
		int i = Collections.lastIndexOfSubList(d.calls, b.calls);
		if (i >= 0) d.calls.subList(i, i + b.calls.size()).clear();
		return d.calls.isEmpty() ? null : d;
	}
	private Delegate copy() {
		try {
			Delegate d = (Delegate) clone();
			d.calls = new ArrayList<>(calls);
			return d;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
