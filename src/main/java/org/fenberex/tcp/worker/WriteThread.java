/*
 * One-shot thread that passes its fixed data to SocketClient.writeData with the flag set to true,
 * so the write runs off the caller's thread.
 */
package org.fenberex.tcp.worker;

/**
 * 发送数据包线程
 */
final class WriteThread extends Thread {
  private SocketClient client;
  private final byte[] data;

  WriteThread(SocketClient client, byte[] data) {
    this.client = client;
    this.data = data;
  }

  public final void run() {
    super.run();
    // 向网关发送数据包
    client.writeData(data, true);
  }
}
