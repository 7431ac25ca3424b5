package org.fenberex.tcp.worker;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Arrays;

/**
 * 一条网关连接：套接字、连接标志和报文读取；收到的数据交给 handleReceived 处理
 */
public abstract class MlcpConnection {
  Socket socket;
  private volatile boolean connected = false;

  boolean isConnected() {
    return connected;
  }

  void setConnected(boolean connected) {
    this.connected = connected;
  }

  /** 处理收到的一段数据 */
  abstract void handleReceived(byte[] data);

  /**
   * 从流中读取一次，最多 maxLength 字节；流已结束时抛出 IOException
   */
  static byte[] readStream(InputStream in, int maxLength) throws IOException {
    byte[] buffer = new byte[maxLength];
    int count = in.read(buffer);
    if (count < 0) {
      throw new IOException("connection closed by peer");
    }
    return Arrays.copyOf(buffer, count);
  }
}
