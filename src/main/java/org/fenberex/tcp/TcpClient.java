/*
 * Thin socket client that initializes SocketClient in its constructor and forwards each call to it
 * unchanged, except reconnect, which disconnects first.
 */
package org.fenberex.tcp;

import android.content.Context;

import org.fenberex.callback.DataListener;
import org.fenberex.tcp.worker.SocketClient;

public class TcpClient extends SocketClient {
  public TcpClient(Context context, String mBaseUrl, boolean enableHeartBeat) {
    super.init(context, mBaseUrl, enableHeartBeat);
  }

  @Override
  public void disconnect() {
    super.disconnect();
  }

  @Override
  public void connect(String host, int port, int count, int timeout) {
    super.connect(host, port, count, timeout);
  }

  @Override
  public void setListener(DataListener listener) {
    super.setListener(listener);
  }

  @Override
  public boolean send(byte[] data) {
    return super.send(data);
  }

  @Override
  public int getStatus() {
    return super.getStatus();
  }


  @Override
  public boolean reconnect() {
    // Disconnecting first means the reconnect never runs on top of a live connection.
    super.disconnect();
    return super.reconnect();
  }
}
