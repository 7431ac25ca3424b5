/*
 * Runnable that, while the client status is 9 or higher, posts message 12 once per heartbeat
 * interval; when the socket is missing or closed, or any step throws, it sets net status 7.
 */
package org.fenberex.tcp.worker;

import org.fenberex.log.MlcpLogUtil;

/**
 * 心跳包发送线程
 */
final class HeartbeatTask implements Runnable {
  private SocketClient client;
  
  HeartbeatTask(SocketClient client) { 
    this.client = client;
  }

  public final void run() {
    while (9 <= client.getStatus()) {
      try {
        if (client.socket != null && client.isConnected()) {
          MlcpLogUtil.log("V: " + client.getTag() + " & heart count begin");

          client.sendMessage(12, null);
          // 等待下一次心跳
          Thread.sleep(client.getHeartbeatInterval()); 
        } else {
          // 网络断开
          client.setNetStatus(7);
        }
      } catch(Exception e) {
        e.printStackTrace();
        MlcpLogUtil.log("heart & throw exeption: " + e);

        client.setNetStatus(7);
      }
    }
  }
}
