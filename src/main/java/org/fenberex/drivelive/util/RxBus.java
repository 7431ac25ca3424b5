/*
 * Event bus: post sends objects to current subscribers, and observe yields only those that are
 * instances of a given type, cast to it.
 */
package org.fenberex.drivelive.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
	  private final Subject bus;
	  public RxBus() {
	    // The serialized wrapper lets post be called from several threads, and subscribers see
	    // only events posted after they subscribe.
	    this.bus = new SerializedSubject<Object, Object>(PublishSubject.create());
	  }
	  public void post(Object o) {
	    bus.onNext(o);
	  }
	  @SuppressWarnings("unchecked")
	  public <T> Observable<T> observe(Class<T> type) {
	    return bus.filter(new ClassFilter(this, type)).cast(type);
	  }
	}
