/*
 * Shares one connectivity broadcast receiver and one listener list per process. register installs
 * a ConnectivityReceiver for CONNECTIVITY_CHANGE that is given this instance, while the listener
 * methods add to and remove from mConnectivityChangeListeners. Only the application context from
 * the first getInstance call is kept.
 */
package com.welberix.roadrankad.io;

import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class ConnUtils {
	
	public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
	
	private static volatile ConnUtils connUtils;
	List<ConnectivityListener> mConnectivityChangeListeners;
	private Context context;
	private ConnectivityReceiver onConnectivityChangeReceiver;
	private ConnUtils(Context context) {
		if(context==null) throw new IllegalArgumentException("context is null");
		this.context = context.getApplicationContext();
	}
	
	public static ConnUtils getInstance(Context context){
		if(connUtils==null){
			synchronized (ConnUtils.class) {
				if(connUtils==null)connUtils = new ConnUtils(context);
			}
		}
		return connUtils;
	}
	
	public Context getContext() {
		return context;
	}
	
	/**
	 * Installs the receiver once with priority 1000; returns true only on the call that actually
	 * registers and false while one is in place.
	 */
	public boolean register() {
		boolean flag = false;
        if (onConnectivityChangeReceiver == null) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CONNECTIVITY_CHANGE_ACTION);
            intentFilter.setPriority(1000);
            onConnectivityChangeReceiver = new ConnectivityReceiver(this, (byte) 0);
            getContext().registerReceiver(onConnectivityChangeReceiver, intentFilter);
            flag = true;
        }
        return flag;
    }
	
	/**
	 * Rejects a listener already in the list and returns false; the first call creates the list.
	 */
	public boolean registerOnConnectivityChangeListener(ConnectivityListener listener) {
		if(mConnectivityChangeListeners == null){
			mConnectivityChangeListeners = new ArrayList<ConnectivityListener>();
		}else if(mConnectivityChangeListeners.contains(listener)){
			return false;
		}
    	return mConnectivityChangeListeners.add(listener);
    }
	
	
	/**
	 * Unregisters and forgets the receiver, so a second call does nothing and register can install
	 * a new one.
	 */
	public void unRegister() {
        if (onConnectivityChangeReceiver != null) {
            getContext().unregisterReceiver(onConnectivityChangeReceiver);
            onConnectivityChangeReceiver = null;
        }
    }
	
	public boolean unRegisterOnConnectivityChangeListener(ConnectivityListener listener) {
    	if(mConnectivityChangeListeners==null)return false;
    	else return mConnectivityChangeListeners.remove(listener);
    }
	
}
