/*
 * Predicate for RxBus.observe: call returns true when the event is an instance of the given type,
 * including subclasses, and false for null events.
 */
package org.fenberex.drivelive.util;

import rx.functions.Func1;

class ClassFilter implements Func1 {
	  final RxBus bus;

	  ClassFilter(RxBus bus, Class type) {
		this.bus = bus;
	    this.type = type;
	  }

	  public Boolean matches(Object o) {
	    return type.isInstance(o);
	  }
	  final Class type;

	  @Override
	  public Object call(Object t) {
	    return Boolean.valueOf(matches(t)).booleanValue();
	  }
	}
