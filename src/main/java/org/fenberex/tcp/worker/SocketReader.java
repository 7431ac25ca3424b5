/*
 * Runnable that, while the MlcpConnection reports connected, reads its socket input through
 * readStream with a 4096 argument and passes the result to handleReceived, pausing 5 ms between
 * reads.
 */
package org.fenberex.tcp.worker;

import java.io.InputStream;

import org.fenberex.log.MlcpLogUtil;

/**
 * 报文接收线程
 */
final class SocketReader implements Runnable {
  private MlcpConnection client;

  SocketReader(MlcpConnection client){
    this.client = client;
  }

  public final void run() {
    while (client.isConnected()) {
      try {
        if (client.socket != null) {
          //获取接收缓冲区对象
          InputStream inBuf = client.socket.getInputStream();
          //读取接收缓冲区
          client.handleReceived(MlcpConnection.readStream(inBuf, 4096));
        }
        //线程休眠5ms
        Thread.sleep(5L);
      } catch (Exception e) {
        e.printStackTrace();
        // Any read error marks the connection closed, which ends the loop.
        client.setConnected(false);
        MlcpLogUtil.log("2015.01.26 jdoe mlcpSocketRunnable read err");
      }
    }
  }
}
