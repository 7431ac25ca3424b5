/*
 * Forwards received data to a single listener; the first non-null listener registered is kept and
 * later registrations are ignored.
 */
package org.fenberex.tcp.dispatch;

import org.fenberex.callback.DataListener;

public final class MessageDispatcher {

  private  DataListener listener = null;

  public final void dispatch(int protocol, String baseUrl, int protocolType, byte[] data) {

    if (null != listener) {
      listener.onData(baseUrl, protocolType, data);
    }
  }

  public final void register(DataListener listener, int type) {
    // A null registration leaves the slot open for a later listener.
    if (this.listener == null) {
      this.listener = listener;
    }
  }
}
