/*
 * Runnable that polls the client for packets every 10 ms while the status is 9 or higher and posts
 * each non-null packet as message 11; a missing or closed socket, or any exception, sets net
 * status 6.
 */
package org.fenberex.tcp.worker;

import org.fenberex.log.MlcpLogUtil;

/**
 * 报文接收线程
 */
final class PacketReceiver implements Runnable {
  private SocketClient client;
  //接收到的网关数据
  private byte[] packet;

  PacketReceiver(SocketClient client){
    this.client = client;
    this.packet = null;
  }

  public final void run() {
    MlcpLogUtil.log("V: recv thread start & read getMLCPNetStatus() = " + client.getStatus());

    while (9 <= client.getStatus()) {
      try {
        if (client.socket != null && client.isConnected()) {
          // Cleared first so that a packet from an earlier pass is never forwarded again.
          packet = null;
          //接收数据
          packet = client.readPacket();
          //如果收到数据,则进行处理
          if (packet != null) {
            client.sendMessage(11, packet);
          }
        } else {
          // 网络断开
          client.setNetStatus(6);
        }
        //线程休眠10ms
        Thread.sleep(10);
      } catch (Exception e) {
        e.printStackTrace();
        MlcpLogUtil.log("reconnect 4 & recv thread & throw exception: " + e);
        client.setNetStatus(6);
      }
    }
  }
}
