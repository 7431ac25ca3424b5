/*
 * Background thread that keeps trying to connect a SocketClient to its host and port while the
 * client stays in connecting state 2. Each attempt reports its outcome through sendMessage. After
 * a failure, the thread waits the reconnect interval before announcing a new attempt.
 */
package org.fenberex.tcp.worker;

import org.fenberex.log.MlcpLogUtil;

/**
 * 连接网关服务器线程
 */
final class ConnectThread extends Thread {
  private SocketClient client;
  
  ConnectThread(SocketClient client) {
    this.client = client;
  }

  public final void run() {
    super.run();
    
    // 发通知:
    // 连接网关服务器中...
    client.sendMessage(2, null);
    
    // 处于连接中状态时循环连接
    while (2 == client.getStatus()) {
      // 连接网关服务器, 如果连接不上,间隔一段时间后重新连接
      if (client.connectServer(client.getHost(), client.getPort())) {
        // 发送通知:
        // 链接服务器成功...
        client.sendMessage(9, null);
        // 连接成功，处理连接成功后的事务
        client.onConnected();
      }
      // 连接不上服务器
      else {
        // 发通知:
        // 连接服务器不成功
        client.sendMessage(3, null);
        // 需要重新连接
        MlcpLogUtil.log("2015.01.26 jdoe connect failed ,it can reconnect later");
        // An interrupt only cuts the wait short; the loop keeps going as long as the status is
        // still 2.
        try {
          // 等待重连间隔
          Thread.sleep(client.getReconnectInterval());

          // 发通知: 连接服务器中...
          client.sendMessage(2, null);
          MlcpLogUtil.log("2015.01.26 jdoe start reconnect");
        } catch (InterruptedException e) {
          e.printStackTrace();
          MlcpLogUtil.log("connect & throw exeption: " + e);
        }
      }
    }
  }
}
