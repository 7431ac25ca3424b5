package com.welberix.roadrankad.io;

/**
 * 网络链接监听接口
 * 
 */
public interface ConnectivityListener {

    /**
     * 感知网络的连接状态
     */
    void onConnectivityChange(boolean isConnected, boolean isWifi);
}
