package org.fenberex.tcp.worker;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.fenberex.callback.DataListener;
import org.fenberex.log.MlcpLogUtil;
import org.fenberex.tcp.dispatch.MessageDispatcher;

/**
 * 网关 TCP 客户端：连接（失败时间隔重连）、收包、心跳和发包线程。
 * 状态码（也作为通知交给监听器）：2 连接中，3 连接失败，6 收包时断开，7 心跳时断开，9 已连接，
 * 11 收到数据，12 心跳时刻；0 未连接或已主动断开。
 */
public class SocketClient extends MlcpConnection {
  private static final long RECONNECT_INTERVAL = 5000L;
  private static final long DEFAULT_HEARTBEAT_INTERVAL = 30000L;
  private static final int READ_BUFFER_SIZE = 8192;

  private Context context;
  private String baseUrl;
  private boolean heartbeatEnabled;
  private final MessageDispatcher dispatcher = new MessageDispatcher();
  private volatile int status = 0;
  private String host;
  private int port;
  private long heartbeatInterval;
  private int connectTimeout;
  private Thread heartbeatThread;

  public void init(Context context, String baseUrl, boolean enableHeartBeat) {
    this.context = context;
    this.baseUrl = baseUrl;
    this.heartbeatEnabled = enableHeartBeat;
  }

  /**
   * 连接 host:port；heartbeatInterval 为心跳间隔（毫秒），timeout 为连接超时（毫秒，0 表示不限）
   */
  public void connect(String host, int port, int heartbeatInterval, int timeout) {
    this.host = host;
    this.port = port;
    this.heartbeatInterval = heartbeatInterval;
    this.connectTimeout = timeout;
    reconnect();
  }

  public boolean reconnect() {
    if (host == null || status == 2) {
      return false;
    }
    status = 2;
    new ConnectThread(this).start();
    return true;
  }

  public synchronized void disconnect() {
    status = 0;
    setConnected(false);
    closeSocket();
    if (heartbeatThread != null) {
      heartbeatThread.interrupt();
      heartbeatThread = null;
    }
  }

  public void setListener(DataListener listener) {
    dispatcher.register(listener, 0);
  }

  /** 在发包线程里发出 data；未连接时返回 false */
  public boolean send(byte[] data) {
    if (data == null || socket == null || !isConnected()) {
      return false;
    }
    new WriteThread(this, data).start();
    return true;
  }

  public int getStatus() {
    return status;
  }

  String getTag() {
    return baseUrl;
  }

  String getHost() {
    return host;
  }

  int getPort() {
    return port;
  }

  long getHeartbeatInterval() {
    return heartbeatInterval > 0 ? heartbeatInterval : DEFAULT_HEARTBEAT_INTERVAL;
  }

  long getReconnectInterval() {
    return RECONNECT_INTERVAL;
  }

  /** 通知监听器 */
  void sendMessage(int what, byte[] data) {
    dispatcher.dispatch(0, baseUrl, what, data);
  }

  boolean connectServer(String host, int port) {
    Socket s = new Socket();
    try {
      s.connect(new InetSocketAddress(host, port), connectTimeout);
      synchronized (this) {
        if (status != 2) {
          s.close();
          return false;
        }
        socket = s;
        setConnected(true);
      }
      return true;
    } catch (IOException e) {
      MlcpLogUtil.log("connect " + host + ":" + port + " failed: " + e);
      try {
        s.close();
      } catch (IOException ignored) {
      }
      return false;
    }
  }

  /** 连接成功：进入已连接状态，启动收包和心跳线程 */
  synchronized void onConnected() {
    if (status != 2 || socket == null) {
      return;
    }
    status = 9;
    new Thread(new PacketReceiver(this), getTag() + "-recv").start();
    if (heartbeatEnabled) {
      heartbeatThread = new Thread(new HeartbeatTask(this), getTag() + "-heart");
      heartbeatThread.start();
    }
  }

  /**
   * 连接断开（6 收包时，7 心跳时）：关闭套接字、通知监听器，然后重新连接。
   * 只在已连接状态下起作用，主动断开后的读写错误不再处理。
   */
  void setNetStatus(int netStatus) {
    synchronized (this) {
      if (status < 9) {
        return;
      }
      status = netStatus;
      setConnected(false);
      closeSocket();
    }
    sendMessage(netStatus, null);
    reconnect();
  }

  /** 读取一次收到的数据，连接已结束时抛出 IOException */
  byte[] readPacket() throws IOException {
    Socket s = socket;
    if (s == null) {
      return null;
    }
    return readStream(s.getInputStream(), READ_BUFFER_SIZE);
  }

  synchronized boolean writeData(byte[] data, boolean flush) {
    try {
      OutputStream out = socket.getOutputStream();
      out.write(data);
      if (flush) {
        out.flush();
      }
      return true;
    } catch (Exception e) {
      MlcpLogUtil.log("write failed: " + e);
      return false;
    }
  }

  @Override
  void handleReceived(byte[] data) {
    sendMessage(11, data);
  }

  private void closeSocket() {
    if (socket != null) {
      try {
        socket.close();
      } catch (IOException ignored) {
      }
      socket = null;
    }
  }
}
